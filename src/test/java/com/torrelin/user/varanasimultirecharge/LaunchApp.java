package com.torrelin.user.varanasimultirecharge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs the app's launcher under Robolectric against the backend at base.url and prints
 * the operator list it shows. Not a test; run it with -Dtest=LaunchApp (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(
                Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class), start).setup().get();
        RecyclerView list = launcher.findViewById(R.id.operator_rec);
        Backend.waitFor(() -> list.getAdapter() != null);
        for (String row : Backend.rows(list, R.id.header, R.id.status)) {
            System.out.println(row);
        }
    }
}
