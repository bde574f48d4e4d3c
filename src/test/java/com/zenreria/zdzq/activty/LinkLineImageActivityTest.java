/*
 * Opens the link-up game through the launcher row for a category and plays it by clicking a name
 * cell, then a picture cell. The beans from the intent tell the test where answers sit: a
 * picture-column bean's pairIndex is the name row it belongs to, which pictureRow looks up. Red
 * backgrounds and tvResult then show the wrong links.
 */
package com.zenreria.zdzq.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.seuy.acdsk.ohwbv.R;
import com.zenreria.zdzq.entity.LinkDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LinkLineImageActivityTest {
    /**
     * The color a wrongly linked cell is painted, which isRed compares against exactly.
     */
    private static final int RED = Color.rgb(229, 57, 53);
    private LinkLineImageActivity activity;
    private List<LinkDataBean> beans;

    /** Opens the launcher's entry for the category. */
    private void open(String category) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            // If no row matches, nothing starts, so the intent is null and open fails on it.
            if (list.getItemAtPosition(i).equals("连一连：" + category)) {
                list.performItemClick(null, i, i);
            }
        }
        Intent intent = shadowOf(main).getNextStartedActivity();
        beans = intent.getParcelableArrayListExtra("list");
        activity = Robolectric.buildActivity(LinkLineImageActivity.class, intent).setup().get();
    }

    private View cell(int column, int row) {
        // Name cells sit in child 0 and picture cells in child 2 of the link view; child 1 is
        // skipped.
        return ((ViewGroup) activity.linkLineView.getChildAt(column == 0 ? 0 : 2)).getChildAt(row);
    }

    /** The row of the picture that belongs to the name in the given row. */
    private int pictureRow(int nameRow) {
        for (LinkDataBean bean : beans) {
            if (bean.column == 1 && bean.pairIndex == nameRow) {
                return bean.row;
            }
        }
        throw new AssertionError(nameRow);
    }

    private void link(int nameRow, int pictureRow) {
        cell(0, nameRow).performClick();
        cell(1, pictureRow).performClick();
    }

    private boolean isRed(int column, int row) {
        // Every cell read here must have a plain ColorDrawable background, or the cast throws.
        return ((ColorDrawable) cell(column, row).getBackground()).getColor() == RED;
    }

    @Test
    public void featuredCategoryLinkedAllRightShowsNoRed() {
        open("狂飙");
        assertEquals("狂飙连一连", activity.topBar.getTopBar().getTitle().toString());
        for (int row = 0; row < 6; row++) {
            // Names match beans 0, 2, 4 and so on, so the beans alternate name and picture.
            assertEquals(beans.get(2 * row).content, ((TextView) cell(0, row)).getText().toString());
            assertTrue(cell(1, row) instanceof ImageView);
            link(row, pictureRow(row));
        }
        for (int row = 0; row < 6; row++) {
            assertTrue(!isRed(0, row) && !isRed(1, row));
        }
        activity.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void novelCategoryShowsTwoWrongLinksRed() {
        open("三寸人间");
        assertEquals("三寸人间连一连", activity.topBar.getTopBar().getTitle().toString());
        assertEquals(beans.get(1).content, ((TextView) cell(1, beans.get(1).row)).getText().toString());
        // Names 0 and 1 swap pictures and rows 2 to 4 link correctly, so once all five names are
        // linked, exactly those two names and their two pictures go red.
        link(0, pictureRow(1));
        link(1, pictureRow(0));
        for (int row = 2; row < 5; row++) {
            link(row, pictureRow(row));
        }
        assertTrue(isRed(0, 0) && isRed(0, 1) && isRed(1, pictureRow(0)) && isRed(1, pictureRow(1)));
        assertTrue(!isRed(0, 2) && !isRed(1, pictureRow(2)));
        assertEquals("红色区域为错误连接", activity.tvResult.getText().toString());
    }

    @Test
    public void linkingAgainReplacesTheOldLine() {
        open("三寸人间");
        link(0, pictureRow(1));
        link(1, pictureRow(1));
        for (int row = 2; row < 5; row++) {
            link(row, pictureRow(row));
        }
        // Name 1 took picture 1 from name 0, whose line was dropped, so not every name is linked
        // and no result is written.
        assertEquals("", activity.tvResult.getText().toString());
        // Name 0 takes picture 2 from name 2, then moves on to picture 0, and name 2 relinks, so
        // every name ends on its own picture.
        link(0, pictureRow(2));
        link(0, pictureRow(0));
        link(2, pictureRow(2));
        for (int row = 0; row < 5; row++) {
            assertTrue(!isRed(0, row) && !isRed(1, row));
        }
        assertEquals("红色区域为错误连接", activity.tvResult.getText().toString());
    }
}
