/*
 * Routes a button tap by kind: 0 asks the planner fragment's model to refresh, and any other value
 * opens the profile fragment's settings. The target is cast to the fragment type that matches the
 * kind.
 */
package app.planner;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import com.brivilio.runplanner.ui.planner.PlannerFragment;
import com.brivilio.runplanner.ui.profile.ProfileFragment;

public final class RefreshClickListener implements View.OnClickListener {
    /**
     * The value 0 requires a PlannerFragment target and any other value a ProfileFragment; a
     * mismatch fails with ClassCastException on click.
     */
    public final int kind;
    public final Object target;

    public RefreshClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            PlannerFragment plannerFragment = (PlannerFragment) this.target;
            int i2 = PlannerFragment.DEFAULT_POSITION;
            Intrinsics.checkNotNullParameter(plannerFragment, "this$0");
            PlannerModel viewModel = plannerFragment.getModel();
            // The model is fetched on every click, not stored when the listener is created.
            viewModel.refresh();
        } else {
            ProfileFragment profileFragment = (ProfileFragment) this.target;
            int i3 = ProfileFragment.DEFAULT_POSITION;
            Intrinsics.checkNotNullParameter(profileFragment, "this$0");
            // The settings screen opens without any animation or extra checks.
            profileFragment.openSettings();
        }
    }
}
