package app.navigation;

import android.app.Application;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** A list adapter that is cleared tells its list view, so the view does not bind rows that are gone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseListAdapterTest {
    @Test
    public void clearTellsTheListView() {
        List<String> items = new ArrayList<>();
        BaseListAdapter<String, BaseViewHolder> adapter = new BaseListAdapter<String, BaseViewHolder>(0, null, null) {
            @Override
            public List<String> getList() {
                return items;
            }

            @Override
            public BaseViewHolder initViewHolder(ViewGroup parent, int viewType) {
                throw new UnsupportedOperationException();
            }
        };
        adapter.addAll(Arrays.asList("a", "b"));
        int[] changes = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });

        adapter.clear();
        assertEquals(0, adapter.getItemCount());
        assertEquals(1, changes[0]);
    }
}
