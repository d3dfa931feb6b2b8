/*
 * Checks ClassActivity's three levels, chosen by the int extra "flg" 0, 1 and 2, and a category
 * that MoreActivity opens through TypeActivity. assertLessons checks each listing's title text,
 * its folder names in order and the shared image name. It then checks that a tap starts
 * PlayActivity with the tapped ImageItem, and that the back button finishes the activity.
 */
package com.brarador.sjx.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.brarador.sjx.R;
import com.brarador.sjx.bean.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LessonListTest {

    /** Checks the title and the items, and that a tap on the last opens it in PlayActivity. */
    private static void assertLessons(Activity activity, String title, String... items) {
        assertEquals(title, ((TextView) activity.findViewById(R.id.title)).getText().toString());
        GridView grid = activity.findViewById(R.id.main_newhand_gridview);
        assertEquals(items.length, grid.getAdapter().getCount());
        for (int i = 0; i < items.length; i++) {
            ImageItem item = (ImageItem) grid.getAdapter().getItem(i);
            assertEquals(items[i], item.getFold());
            assertEquals("3.png", item.getImage());
        }
        // The helper needs at least one item, since with none last is -1. Tapping index
        // items.length - 1 shows that the started intent carries the item at the tapped position:
        // with eight items, position 7 must carry the eighth folder name.
        int last = items.length - 1;
        grid.performItemClick(null, last, last);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(items[last], ((ImageItem) intent.getSerializableExtra("item")).getFold());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * The level goes in through an explicit intent, so the extra is already there when setup
     * creates the activity.
     */
    private static ClassActivity level(int flg) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassActivity.class).putExtra("flg", flg);
        return Robolectric.buildActivity(ClassActivity.class, intent).setup().get();
    }

    @Test
    public void eachLevelListsItsEightDrawings() {
        assertLessons(level(0), "新手入门",
                "sgxigua", "sgli", "sgyingtao", "sglanmei", "woniu", "wugui", "yazi", "she");
        assertLessons(level(1), "高手进阶",
                "daishu", "xingmao", "sgcaomei", "sgputao", "maotouying", "xiaomao", "scyangcong", "yu2");
        ClassActivity shenlai = level(2);
        GridView grid = shenlai.findViewById(R.id.main_newhand_gridview);
        // Asking the adapter for a view of position 0 checks the title text the cell displays,
        // which the ImageItem checks in assertLessons don't reach.
        TextView cellTitle = grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_title);
        assertEquals("狼", cellTitle.getText().toString());
        assertLessons(shenlai, "神来之笔",
                "ktlang", "ktzhu", "lu", "wuweixong", "xiaoma", "sgbuoluo", "liebao", "luotuo");
    }

    @Test
    public void categoryFromMoreActivityListsItsDrawings() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // The intent recorded from the iv_shuiguo click is reused to build TypeActivity, so that
        // activity reads the category extra exactly as MoreActivity sent it.
        more.findViewById(R.id.iv_shuiguo).performClick();
        Intent intent = shadowOf(more).getNextStartedActivity();
        assertEquals(TypeActivity.class.getName(), intent.getComponent().getClassName());
        assertLessons(Robolectric.buildActivity(TypeActivity.class, intent).setup().get(), "水果",
                "sgxigua", "sgli", "sgyingtao", "sglanmei", "sgcaomei", "sgputao", "sgbuoluo");
    }
}
