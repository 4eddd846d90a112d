package com.vellara.app.hall.friend;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The make-friends screen ("/hall/MakeFriendActivity", a hall card's "more" of type 7): the hall's
 * make-friends page, HallFriendFragment, on a screen of its own.
 */
@Route(path = "/hall/MakeFriendActivity")
public class MakeFriendActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HallFriendFragment()).commit();
        }
    }
}
