package com.vellara.app.matisse;

import com.zhihu.matisse.ui.MatisseActivity;

/**
 * The app's picture picker screen: Matisse's, with the selection set up before it is started
 * (Matisse.from(...).choose(...)); the picked paths come back in Matisse's result extras.
 */
public class MatisseActivity2 extends MatisseActivity {
}
