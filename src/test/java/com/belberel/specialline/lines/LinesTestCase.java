package com.belberel.specialline.lines;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belberel.specialline.AppTestCase;
import com.belberel.specialline.R;
import com.belberel.specialline.controller.activity.choosebranches.ChooseBranchesActivity;
import com.belberel.specialline.controller.activity.line_manager.LineManagementActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the special-line tests: the line management screen and the branches chosen for a line. */
public abstract class LinesTestCase extends AppTestCase {

    /** Opens line management as the personal centre does and waits for the first page. */
    protected static LineManagementActivity openLines(final int rows) {
        final LineManagementActivity act = start(LineManagementActivity.class, new Intent());
        final RecyclerView list = act.findViewById(R.id.rv_my_line);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter(list).getData().size() == rows;
            }
        });
        return act;
    }

    /** Chooses branches on ChooseBranchesActivity opened by the opener, by their names. */
    protected static void chooseBranches(Activity act, int opener, String... names) {
        tap(act.findViewById(opener));
        ActivityController<ChooseBranchesActivity> controller = Robolectric.buildActivity(ChooseBranchesActivity.class,
                shadowOf(act).getNextStartedActivity()).setup();
        final Activity choose = controller.get();
        final RecyclerView list = choose.findViewById(R.id.rv_branches);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter(list).getData().size() > 0;
            }
        });
        for (String name : names) {
            for (int i = 0; i < adapter(list).getData().size(); i++) {
                if (showsText(row(list, i), name)) {
                    tap(row(list, i));
                }
            }
        }
        tap(choose.findViewById(R.id.tv_submit));
        // The system destroys the finished screen, which leaves the event bus.
        controller.pause().stop().destroy();
    }
}
