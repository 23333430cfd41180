/*
 * Inflates activity_game by data binding and puts the level list, ChooseLevelFragment, into
 * add_fragment on a first start.
 */
package com.bellanor.mazegame;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.bellanor.mazegame.fragments.ChooseLevelFragment;

/**
 * The launcher activity: hosts the level list and the game in add_fragment.
 */
public class GameActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_game);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.add_fragment, new ChooseLevelFragment())
                    .commit();
        }
    }
}
