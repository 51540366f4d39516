/*
 * Checks that the note store treats a row id it never issued as absent: lookup gives null, and
 * update and delete both report false.
 */
package aj.garnelix.database;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import garnelix.Activity.AppTest;
import garnelix.model.NoteItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NoteDaoTest extends AppTest {

    @Test
    public void aMissingIdIsNotFoundUpdatedOrDeleted() {
        NoteDao dao = new NoteDao(RuntimeEnvironment.getApplication());
        NoteItem missing = new NoteItem();
        // One above the id just given to the only row of the fresh store, so no stored row holds
        // it.
        missing.setRowId(dao.insert(new NoteItem()).getRowId() + 1);

        assertNull(dao.getById(missing.getRowId()));
        assertFalse(dao.update(missing));
        assertFalse(dao.delete(missing.getRowId()));
    }
}
