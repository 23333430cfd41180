/*
 * Shows the level picker. It reads the saved level and high score, builds sixty level entries
 * whose grid size grows with the level, and hands them to a list. Tapping an entry saves that
 * level and its grid size, but nothing starts yet. The play button copies the saved grid size into
 * the shared row and column settings and swaps in the game screen, which reads those settings. The
 * back button closes the host activity.
 */
package com.bellanor.mazegame.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellanor.mazegame.R;
import com.bellanor.mazegame.databinding.ActivityChooselevelBinding;
import com.bellanor.mazegame.interfaces.OnRecyclerViewItemClickListener;
import com.bellanor.mazegame.utils.AnimationScrollListener;
import com.bellanor.mazegame.utils.ChooseLevelAdapter;
import com.bellanor.mazegame.utils.Const;
import com.bellanor.mazegame.utils.LevelModel;
import com.bellanor.mazegame.utils.SharedPrefUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseLevelFragment extends Fragment {
    private ChooseLevelAdapter chooseLevelAdapter;
    private SharedPrefUtils spUtils;
    private List<LevelModel> data;
    /**
     * Grid size given to each level entry while the list is built; it starts again from 8 every
     * time the view is created.
     */
    private int cellSize = 0;
    private ActivityChooselevelBinding binding;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_chooselevel, container, false);
        View view = binding.getRoot();
        performOperations();
        return view;
    }

    private void performOperations() {
        cellSize = 8;
        spUtils = new SharedPrefUtils(getContext());
        binding.score.setText(String.valueOf(spUtils.getHighScore()));
        // A saved level of 60 means the last level was passed. The saved level drops back to 0
        // with an 8-column grid, while the label still shows 60 for this visit.
        if (spUtils.getGameLevel() == 0 || spUtils.getGameLevel() == 60) {
            if (spUtils.getGameLevel() == 60) {
                spUtils.setGameLevel(0);
                spUtils.setNoOfColumns(8);
                binding.levels.setText(String.valueOf(60));
            } else {
                binding.levels.setText("0");
            }
        } else {
            binding.levels.setText(String.valueOf(spUtils.getGameLevel()));
        }
        // The third argument reverses the layout, so item 0 sits at the bottom and later levels
        // stack upward.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, true);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        data = new ArrayList<>();
        // The grid grows by one cell every fifth level
        for (int i = 1; i <= 60; i++) {
            // The size rises before the fifth entry is added. Levels 1-4 get 8, levels 5-9 get 9,
            // levels 10-14 get 10, and so on, so level 60 gets 20.
            if (i % 5 == 0) {
                ++cellSize;
                data.add(new LevelModel(i, cellSize));
            } else {
                data.add(new LevelModel(i, cellSize));
            }
        }
        chooseLevelAdapter = new ChooseLevelAdapter(getContext(), data);
        binding.recyclerView.setAdapter(chooseLevelAdapter);
        // Scrolls to the saved level's index; after the 60 reset above, this is index 0.
        binding.recyclerView.scrollToPosition(spUtils.getGameLevel());
        binding.recyclerView.addOnScrollListener(new AnimationScrollListener(binding.recyclerView));
        binding.playGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Const.AD_CTR++;
                // Rows and columns both take the saved column count, so the grid the game starts
                // with is square.
                Const.COLUMNS = spUtils.getNoOfColumns();
                Const.ROWS = spUtils.getNoOfColumns();
                loadFragment(new GameFragment());
            }
        });
        chooseLevelAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int Size) {
                // Saves one less than the reported position as the level, and the entry's size as
                // the column count; the game only starts when the play button is pressed.
                spUtils.setGameLevel(position - 1);
                spUtils.setNoOfColumns(Size);
            }
        });

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Const.AD_CTR++;
                getActivity().finish();
                getActivity().overridePendingTransition(0, 0);
            }
        });
    }

    private void loadFragment(Fragment fragment) {
        // Replaces whatever is in the add_fragment container and records the swap on the back
        // stack, so system back can return to this screen.
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.add_fragment, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }
}
