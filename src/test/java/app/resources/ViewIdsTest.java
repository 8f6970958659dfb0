package app.resources;

import static org.junit.Assert.assertEquals;

import com.alvavia.cashwin.R;

import java.lang.reflect.Field;

import org.junit.Test;

public class ViewIdsTest {

    /** Every screen finds its views through ViewIds, so each pinned value must be the id aapt gives. */
    @Test
    public void everyPinnedIdIsTheGeneratedId() throws Exception {
        Field[] fields = ViewIds.class.getFields();
        assertEquals(885, fields.length);
        for (Field f : fields) {
            assertEquals(f.getName(), f.getInt(null), R.id.class.getField(f.getName()).getInt(null));
        }
    }
}
