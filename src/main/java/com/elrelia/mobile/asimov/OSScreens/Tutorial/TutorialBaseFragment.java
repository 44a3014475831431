package com.elrelia.mobile.asimov.OSScreens.Tutorial;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrelia.mobile.asimov.R;

/**
 * Base of the onboarding slides: inflates the slide's layout and gives empty slide lifecycle
 * steps that each slide overrides as it needs.
 */
public abstract class TutorialBaseFragment extends Fragment implements IFragmentLifeCycle {

    protected abstract int getFragmentLayoutResId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getFragmentLayoutResId(), container, false);
    }

    @Override
    public void doOnResume() {
    }

    @Override
    public void doOnPause() {
    }

    @Override
    public void onTutorialFinished() {
    }

    @Override
    public void unregisterDal() {
    }

    /**
     * Stops and drops the slide's animation, so it does not keep running after the tutorial.
     */
    protected void clearAnimationsContainer() {
        View root = getView();
        View container = root != null ? root.findViewById(R.id.animationContainer) : null;
        if (container instanceof ImageView) {
            Drawable drawable = ((ImageView) container).getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).stop();
            }
            ((ImageView) container).setImageDrawable(null);
        }
    }
}
