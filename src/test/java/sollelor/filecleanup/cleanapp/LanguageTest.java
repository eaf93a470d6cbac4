/*
 * Runs the first start of the app. With no stored choice, launch opens the language picker, and
 * picking a row and confirming does four things. It sets the app locale through LocaleHelper,
 * stores firstLanguage as false, finishes the picker and opens MainActivity. A second launch then
 * goes straight to MainActivity.
 */
package sollelor.filecleanup.cleanapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zeugmasolutions.localehelper.LocaleHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sollelor.filecleanup.cleanapp.Home.Activity.MainActivity;
import sollelor.filecleanup.cleanapp.Home.Activity.MainLanguageActivity;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    @Test
    public void firstRunChoiceIsAppliedAndNotAskedAgain() {
        Activity language = AppStart.launch();
        assertTrue(language instanceof MainLanguageActivity);
        RecyclerView rows = language.findViewById(R.id.rv_language);
        // Row 1 is French; its label is checked first, so a reordered list fails here rather than
        // at the locale check.
        RecyclerView.ViewHolder french = rows.findViewHolderForAdapterPosition(1);
        assertEquals("français", ((TextView) french.itemView.findViewById(R.id.tv_language_item)).getText().toString());
        // Tapping the row's background marks the choice, and the confirm button on the next line
        // applies it.
        french.itemView.findViewById(R.id.language_bg).performClick();
        language.findViewById(R.id.selected_language).performClick();

        assertEquals("fr", LocaleHelper.INSTANCE.getLocale(language).getLanguage());
        // The default true is returned only when the key is absent, so false here proves the
        // choice was written.
        assertFalse(App.mmkv.decodeBool("firstLanguage", true));
        assertTrue(language.isFinishing());
        assertTrue(AppStart.next(language) instanceof MainActivity);
        assertTrue(AppStart.launch() instanceof MainActivity);
    }
}
