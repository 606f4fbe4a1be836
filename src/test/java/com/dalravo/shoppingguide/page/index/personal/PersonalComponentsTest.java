/*
 * Checks, under Robolectric, the personal page components. entries and bannerModule build their
 * data, and shown attaches a view and runs pending layout so item views exist. Each test then
 * checks cells, image loads, clicks and slot jumps.
 */
package com.dalravo.shoppingguide.page.index.personal;

import static com.dalravo.shoppingguide.ModuleTestSupport.bannerModule;
import static com.dalravo.shoppingguide.ModuleTestSupport.glideModel;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.dalravo.shoppingguide.ModuleTestSupport;
import com.dalravo.shoppingguide.page.index.personal.components.HotProxyAreaView;
import com.dalravo.shoppingguide.page.index.personal.components.JigsawPuzzleStyle2View;
import com.dalravo.shoppingguide.page.index.personal.components.JigsawPuzzleStyle3View;
import com.dalravo.shoppingguide.page.index.personal.components.JigsawPuzzleStyle4View;
import com.dataoke.shoppingguide.app1450236.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PersonalComponentsTest {

    private final Activity activity = ModuleTestSupport.host();

    private static List<PersonalTkConfigBean> entries(String json) {
        // The anonymous TypeToken subclass keeps the List element type, so Gson builds
        // PersonalTkConfigBean objects rather than maps.
        return new Gson().fromJson(json, new TypeToken<List<PersonalTkConfigBean>>() {
        }.getType());
    }

    private <V extends View> V shown(V view) {
        activity.setContentView(view);
        // Idling after setContentView measures and lays out the view, so findViewByPosition can
        // find its item views.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    @Test
    public void hotProxyGridShowsOneCellPerEntry() {
        HotProxyAreaView grid = shown(new HotProxyAreaView(activity));
        // A one-element array lets the lambda record the clicked position; -1 means no click yet.
        int[] clicked = {-1};
        grid.setOnItemClickListener((adapter, view, position) -> clicked[0] = position);
        // The first entry has an image URL and text. The second has only a drawable id and a name.
        grid.setNewData(entries("[{\"img\":\"http://127.0.0.1/i.png\",\"text\":\"Orders\",\"name\":\"orders\"},"
                + "{\"imgResourceId\":" + R.drawable.shape_personal_list_bac + ",\"name\":\"Fans\"}]"));
        shadowOf(Looper.getMainLooper()).idle();
        // Two entries give two spans, so the test expects one column per entry.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View first = grid.getLayoutManager().findViewByPosition(0);
        View second = grid.getLayoutManager().findViewByPosition(1);
        // The label prefers text, giving Orders over orders. It falls back to name, giving Fans,
        // when text is missing.
        assertEquals("Orders", ((TextView) first.findViewById(R.id.tv_label)).getText().toString());
        assertEquals("Fans", ((TextView) second.findViewById(R.id.tv_label)).getText().toString());
        assertEquals("http://127.0.0.1/i.png", glideModel(first.findViewById(R.id.imageView)));
        // An entry with imgResourceId gets that drawable as the image view's background instead of
        // a URL load.
        assertEquals(R.drawable.shape_personal_list_bac, shadowOf(second.findViewById(R.id.imageView).getBackground()).getCreatedFromResId());
        second.performClick();
        assertEquals(1, clicked[0]);
        assertEquals("Fans", grid.getConfigAt(1).getName());

        // After setNewDataWithFlag with true, the test expects a plain setNewData to leave the
        // three entries and three spans unchanged.
        grid.setNewDataWithFlag(entries("[{\"name\":\"a\"},{\"name\":\"b\"},{\"name\":\"c\"}]"), true);
        grid.setNewData(entries("[{\"name\":\"z\"}]"));
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // An empty list with the flag false clears the grid to no items.
        grid.setNewDataWithFlag(entries("[]"), false);
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void jigsawStyle2ShowsBannersInAStaggeredGridAndJumps() {
        JigsawPuzzleStyle2View view = shown(new JigsawPuzzleStyle2View(activity));
        view.setData(bannerModule(4), 2);
        // Idled again after setData so the new cells are laid out before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = view.findViewById(R.id.recycerview);
        assertEquals(2, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(4, grid.getAdapter().getItemCount());
        RecyclerView.LayoutManager cells = grid.getLayoutManager();
        // Each cell view is itself the image the URL loads into, so glideModel reads the cell
        // directly; cell 3 has b3.png.
        assertEquals("http://127.0.0.1/b3.png", glideModel(cells.findViewByPosition(3)));
        ModuleTestSupport.assertSlotJumps(activity, cells.findViewByPosition(0), cells.findViewByPosition(1), cells.findViewByPosition(2));
    }

    @Test
    public void jigsawStyle3And4FillTheirSlotsAndJump() {
        // These two components are never attached to the activity. The test expects their slots to
        // load and jump without any layout pass.
        JigsawPuzzleStyle3View three = new JigsawPuzzleStyle3View(activity);
        three.setData(bannerModule(4), 0);
        assertEquals("http://127.0.0.1/b2.png", glideModel(three.findViewById(R.id.img3)));
        ModuleTestSupport.assertSlotJumps(activity, three.findViewById(R.id.img1), three.findViewById(R.id.img2), three.findViewById(R.id.img3));
        three.setBackgroundColor(0xFF445566);
        // The colour is read from the inner view with id root, not from the component itself.
        assertEquals(0xFF445566, ((ColorDrawable) three.findViewById(R.id.root).getBackground()).getColor());

        JigsawPuzzleStyle4View four = new JigsawPuzzleStyle4View(activity);
        four.setData(bannerModule(5), 0);
        assertEquals("http://127.0.0.1/b3.png", glideModel(four.findViewById(R.id.img4)));
        ModuleTestSupport.assertSlotJumps(activity, four.findViewById(R.id.img1), four.findViewById(R.id.img2), four.findViewById(R.id.img3));
        four.setBackgroundColor(0xFF445566);
        assertEquals(0xFF445566, ((ColorDrawable) four.findViewById(R.id.root).getBackground()).getColor());
    }
}
