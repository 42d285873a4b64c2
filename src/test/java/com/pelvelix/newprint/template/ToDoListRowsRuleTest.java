/*
 * Exercises a to-do list editor's row rules without the network. A Template is parsed from JSON
 * with three part pictures, and each picture is written ahead into the template cache path for id
 * 9. The editor is started with that template as its data extra. The same adapter list object is
 * read after every step, so adding, picking and deleting are checked against one live list.
 */
package com.pelvelix.newprint.template;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.api.bean.Template;
import com.google.gson.Gson;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.CachePathProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * A to-do list's rows: the first entry fills the blank row, later ones are added below, a picked
 * row is replaced by the next entry, and a row's delete button removes it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ToDoListRowsRuleTest {

    @Test
    public void entriesFillAppendReplaceAndDelete() throws Exception {
        // Gson reads this single-quoted JSON leniently, and the id 9 and the cover file names set
        // the cache paths written below.
        Template template = new Gson().fromJson("{id:9,top:{cover:'http://h/t.png'},center:{cover:'http://h/c.png',top:20},"
                + "bottom:{cover:'http://h/b.png'}}", Template.class);
        // The pictures are already in the cache, so nothing is downloaded.
        for (String name : new String[]{"t.png", "c.png", "b.png"}) {
            File file = new File(CachePathProvider.instance.getTemplateItemPath(9, "todoList", name));
            file.getParentFile().mkdirs();
            // Each cached picture holds a single byte, because these checks look only at the rows.
            Files.write(file.toPath(), new byte[]{1});
        }
        ToDoListEditActivity editor = Robolectric.buildActivity(ToDoListEditActivity.class,
                new Intent(Intent.ACTION_MAIN).putExtra("data", template)).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = editor.todoListView.adapter.getData();
        // A new list starts with one blank row, and the first entry fills that row instead of
        // adding a second.
        assertEquals(List.of(""), rows);

        add(editor, "milk");
        add(editor, "eggs");
        assertEquals(List.of("milk", "eggs"), rows);

        // Tapping row 0's layout picks that row: its text moves into the input, and the next add
        // replaces the row instead of appending.
        row(editor, 0).findViewById(R.id.layout).performClick();
        assertEquals("milk", editor.inputEditText.getText().toString());
        add(editor, "oat milk");
        assertEquals(List.of("oat milk", "eggs"), rows);

        row(editor, 1).findViewById(R.id.delete_button).performClick();
        assertEquals(List.of("oat milk"), rows);
    }

    /**
     * Sets the input, taps tv_add, then idles the main looper so the adapter's change is applied
     * before the caller reads the rows.
     */
    private static void add(ToDoListEditActivity editor, String text) {
        editor.inputEditText.setText(text);
        editor.findViewById(R.id.tv_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The list is laid out at 1080x1920 on every call so child views exist for the current rows. A
     * child index matches the adapter index only while all rows fit on screen.
     */
    private static android.view.View row(ToDoListEditActivity editor, int position) {
        RecyclerView list = editor.todoListView.findViewById(R.id.recycler_view);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }
}
