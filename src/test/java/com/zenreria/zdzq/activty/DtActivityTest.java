/*
 * Opens DtActivity, a quiz screen, and checks its question text, option lists, answer tips and
 * paging. open() calls Companion.start from a real MainActivity and builds the activity from the
 * intent that call recorded, so the screen reads the extras Companion.start writes. The helpers
 * read option texts after idling the main looper and return whatever dialog a tap leaves showing.
 */
package com.zenreria.zdzq.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seuy.acdsk.ohwbv.R;
import com.zenreria.zdzq.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DtActivityTest {

    private DtActivity open(int type, String typestr) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DtActivity.Companion.start(main, type, typestr);
        DtActivity activity = Robolectric.buildActivity(DtActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> options(DtActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return Screens.texts(activity.findViewById(R.id.list2));
    }

    private static String question(DtActivity activity) {
        return ((TextView) activity.findViewById(R.id.question)).getText().toString();
    }

    private static List<String> tap(DtActivity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        // Tips appear as dialogs, so a tap that shows none gives an empty list.
        return Screens.dialogTexts();
    }

    private static List<String> choose(DtActivity activity, int option) {
        RecyclerView list = activity.findViewById(R.id.list2);
        list.findViewHolderForAdapterPosition(option).itemView.performClick();
        return Screens.dialogTexts();
    }

    @Test
    public void textQuestionShowsItsOptionsAndSaysRightOrWrong() {
        DtActivity activity = open(0, "凡人修仙传");
        assertEquals("小名二愣子，天南越国镜州青牛镇五里沟人氏，燕族人。", question(activity));
        assertEquals(Arrays.asList("厉飞雨", "韩立"), options(activity));
        // For the first type-0 question, option 1 is right and option 0 wrong, and choosing again
        // after an answer still gives a tip.
        assertEquals(Arrays.asList("恭喜您答对了"), choose(activity, 1));
        assertEquals(Arrays.asList("您答错了"), choose(activity, 0));
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previousAndNextStopAtTheFirstAndLastQuestion() {
        DtActivity activity = open(0, "凡人修仙传");
        assertEquals(Arrays.asList("已经是第一个了"), tap(activity, R.id.previous));
        tap(activity, R.id.next);
        assertEquals(Arrays.asList("南宫婉", "元瑶", "银月"), options(activity));
        // One next plus six more reaches index 7, so type 0 has eight questions. One more next
        // only shows a tip, and previous goes back to index 6.
        for (int i = 0; i < 6; i++) {
            tap(activity, R.id.next);
        }
        assertEquals(Arrays.asList("韩立", "厉飞雨"), options(activity));
        assertEquals(Arrays.asList("已经是最后一个了"), tap(activity, R.id.next));
        tap(activity, R.id.previous);
        assertEquals(Arrays.asList("董萱儿", "紫灵仙子", "陈巧倩"), options(activity));
    }

    @Test
    public void pictureQuestionAsksGlideForTheImage() {
        DtActivity activity = open(1, "狂飙");
        assertEquals("图中的角色是谁", question(activity));
        assertEquals(Arrays.asList("高启强", "安欣", "老默"), options(activity));
        // Glide tags its target view with this id when a load is requested, so the tag proves a
        // request was made without waiting for any image.
        assertNotNull(activity.findViewById(R.id.image).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    @Test
    public void typeTwoTakesRowsFiveToEightOfItsTypename() {
        DtActivity activity = open(2, "凡人修仙传");
        // Type 2 yields four models; the first shows on screen and the fourth is read straight
        // from getModels, which fixes their order.
        assertEquals(4, activity.getModels().size());
        assertEquals("韩立红颜知己。魁星岛附近的修仙小门派女修，对师姐妍丽重情重义。", question(activity));
        assertEquals(Arrays.asList("菡云芝", "元瑶", "南宫婉"), options(activity));
        assertEquals("韩立好友。与韩立在七玄门相识，其后代厉家代代以武传家并与韩家成了世交延续如此多年。",
                activity.getModels().get(3).question);
    }
}
