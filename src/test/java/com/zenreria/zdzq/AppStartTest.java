/*
 * Opens the launcher and clicks each row of its list in turn, recording the row label and the
 * intent the click starts, then checks where several rows lead and what extras they carry.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.seuy.acdsk.ohwbv.R;
import com.zenreria.zdzq.activty.BdspActivity;
import com.zenreria.zdzq.activty.DtActivity;
import com.zenreria.zdzq.activty.LinkLineImageActivity;
import com.zenreria.zdzq.activty.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensEveryScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.list);
        List<String> labels = new ArrayList<>();
        List<Intent> started = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            labels.add((String) list.getAdapter().getItem(i));
            // Taking the next started intent right after each click keeps started.get(i) paired
            // with row i, and a row that starts nothing adds null at its index.
            list.performItemClick(null, i, i);
            started.add(shadowOf(main).getNextStartedActivity());
        }
        assertEquals(11, labels.size());
        assertEquals(BdspActivity.class.getName(), started.get(0).getComponent().getClassName());
        // Rows 1 to 3 all open DtActivity and differ only by their extras; row 3 carries TYPE 2.
        for (int i = 1; i <= 3; i++) {
            assertEquals(DtActivity.class.getName(), started.get(i).getComponent().getClassName());
        }
        assertEquals("凡人修仙传", started.get(3).getStringExtra("typestr"));
        assertEquals(2, started.get(3).getIntExtra("TYPE", -1));
        assertTrue(labels.contains("连一连：狂飙"));
        assertTrue(labels.contains("连一连：三寸人间"));
        // The link-up rows are found by label, so their place in the list does not matter here,
        // and the intent must carry a ten-item parcelable list.
        Intent link = started.get(labels.indexOf("连一连：三寸人间"));
        assertEquals(LinkLineImageActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("三寸人间", link.getStringExtra("title"));
        assertEquals(10, link.getParcelableArrayListExtra("list").size());
    }
}
