package com.elrelia.mobile.asimov.singleActivityArch.magellan;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.elrelia.mobile.asimov.OSScreens.ScoreBoard.SortingType;
import com.elrelia.mobile.asimov.screens.GRBaseScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen made of child screens shown side by side (tabs). It creates the children's views when
 * it is shown, so that its own onShow can place them, and passes its lifecycle on to them.
 */
public abstract class ScreenGroup<S extends Screen, V extends ViewGroup & ScreenView, A extends SingleActivity>
        extends GRBaseScreen<V, A> {

    /** What a child board asks of the group that holds it. */
    public interface ScreenGroupListener {
        SortingType getCurrentSortingType();

        void onBottomToolBarAppearance(boolean shown);
    }

    private List<S> screens = new ArrayList<>();

    public List<S> getScreens() {
        return screens;
    }

    public void setScreens(List<S> screens) {
        this.screens = screens;
    }

    @Override
    protected void onShow(Context context) {
        super.onShow(context);
        for (S screen : screens) {
            screen.showView(getActivity(), getNavigator());
            screen.onShow(context);
        }
    }

    @Override
    protected void onResume(Context context) {
        super.onResume(context);
        for (S screen : screens) screen.onResume(context);
    }

    @Override
    protected void onPause(Context context) {
        for (S screen : screens) screen.onPause(context);
        super.onPause(context);
    }

    @Override
    protected void onHide(Context context) {
        for (S screen : screens) {
            screen.onHide(context);
            screen.dropView();
        }
        super.onHide(context);
    }

    @Override
    protected void onSave(Bundle outState) {
        super.onSave(outState);
        for (S screen : screens) screen.onSave(outState);
    }

    @Override
    protected void onRestore(Bundle savedInstanceState) {
        super.onRestore(savedInstanceState);
        for (S screen : screens) screen.onRestore(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        for (S screen : screens) screen.onDestroy();
        super.onDestroy();
    }
}
