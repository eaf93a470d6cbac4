/*
 * Lists a fixed set of language codes through LanguageAdapter and keeps the code of the last
 * tapped row. The confirm button applies that code as the locale, records the first-run flag in
 * the shared MMKV store, opens MainActivity and finishes this screen.
 */
package sollelor.filecleanup.cleanapp.Home.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity;

import sollelor.filecleanup.cleanapp.App;
import sollelor.filecleanup.cleanapp.Home.Adapter.ILanguageAdapter;
import sollelor.filecleanup.cleanapp.Home.Adapter.LanguageAdapter;
import sollelor.filecleanup.cleanapp.R;
import sollelor.filecleanup.cleanapp.utils.SharedPreferencesUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Language choice on the first run. Confirming stores "firstLanguage" false, so later starts go
 * straight to MainActivity.
 */
public class MainLanguageActivity extends LocaleAwareCompatActivity implements ILanguageAdapter {
    /**
     * The adapter's row positions index this list, and onItemClick maps a position back through
     * it, so both must see the same order.
     */
    private static final List<String> LANGUAGES = Arrays.asList("en", "fr", "de", "es", "pt", "vi", "hi");
    /**
     * Starts at the first code to match the adapter's initial highlight of row 0, so confirming
     * without a tap applies "en".
     */
    private String language = LANGUAGES.get(0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_language);
        RecyclerView rv_language = findViewById(R.id.rv_language);
        rv_language.setLayoutManager(new LinearLayoutManager(this));
        rv_language.setAdapter(new LanguageAdapter(LANGUAGES, this));
        findViewById(R.id.selected_language).setOnClickListener(v -> {
            // The locale is applied before the flag is stored and before the next screen starts.
            updateLocale(new Locale(language));
            App.mmkv.encode(SharedPreferencesUtils.LANGUAGE_FOR_THE_FIRST_TIME, false);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }

    @Override
    public void onItemClick(int pos) {
        // The adapter reports positions, e.g. position 5 becomes "vi".
        onItemClick2(LANGUAGES.get(pos));
    }

    @Override
    public void onItemClick2(String type) {
        language = type;
    }
}
