package kotlinx.android.synthetic.main.dialog_first_recharge

import androidx.fragment.app.Fragment
import com.lansabex.widget.HWebView
import com.vellara.app.R

/** The views of layout dialog_first_recharge, by id. */
val Fragment.webView: HWebView get() = requireView().findViewById(R.id.webView)
