// Stand-in for ML Kit language identification (com.google.mlkit.nl.languageid; the bundled model is
// not served and the unbundled one needs Play services): a small identifier for the app's languages.
// Text in its own script is told by the script (Arabic, Thai, Devanagari, Hangul, kana, Han,
// Cyrillic with Ukrainian letters or not); Latin text by its common words and its letters with
// diacritics. Languages under 1% confidence are left out; with none left the answer is "und".
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class LanguageIdentifier {
    public static final String UNDETERMINED_LANGUAGE_TAG = "und";
    private static final float THRESHOLD = 0.01f;
    private static final Map<String, Set<String>> WORDS = new LinkedHashMap<>();
    private static final Map<String, String> LETTERS = new LinkedHashMap<>();

    static {
        words("en", "the and is you to of your are in it for this with on be please");
        words("es", "el la de que y en los las por una es su para con del usted");
        words("pt", "o a de que e do da em um uma para com não os você está");
        words("fr", "le la les de et est vous des un une pour pas dans du votre");
        words("it", "il la di che e è per un una non sono del della con le");
        words("de", "der die das und ist nicht sie ein eine zu mit den von ihr bitte");
        words("tr", "ve bir bu için ile çok da de değil sen ne mi olarak var lütfen");
        words("ro", "și în de la nu este cu pe un o că care pentru ai vă");
        words("hu", "a az és hogy nem egy is van meg ez de ön kérjük vagy már");
        words("id", "dan yang di ini itu anda untuk dengan tidak ke dari ada akan pada kami");
        words("vi", "và của là có không được bạn cho này với một các những đã người");
        words("pl", "i w nie się na z jest to że do jak ale po od proszę");
        LETTERS.put("es", "ñ¿¡");
        LETTERS.put("pt", "ãõç");
        LETTERS.put("fr", "ëîœù");
        LETTERS.put("it", "ìò");
        LETTERS.put("de", "ßä");
        LETTERS.put("tr", "şğı");
        LETTERS.put("ro", "ășțâ");
        LETTERS.put("hu", "őű");
        LETTERS.put("vi", "đơưạảấầẩẫậắằẳẵặẹẻẽếềểễệỉịọỏốồổỗộớờởỡợụủứừửữựỳỵỷỹ");
        LETTERS.put("pl", "łąęśźżćń");
    }

    private static void words(String tag, String list) {
        WORDS.put(tag, new HashSet<>(Arrays.asList(list.split(" "))));
    }

    LanguageIdentifier() { }

    public Task<String> identifyLanguage(String text) {
        List<IdentifiedLanguage> languages = identify(text);
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        IdentifiedLanguage top = languages.get(0);
        // The returned task is already complete, unlike ML Kit, which identifies the language on a
        // background thread and completes the task later; the 0.5 cut-off matches ML Kit's default
        // confidence threshold.
        source.setResult(top.getConfidence() >= 0.5f ? top.getLanguageTag() : UNDETERMINED_LANGUAGE_TAG);
        return source.getTask();
    }

    public Task<List<IdentifiedLanguage>> identifyPossibleLanguages(String text) {
        TaskCompletionSource<List<IdentifiedLanguage>> source = new TaskCompletionSource<>();
        source.setResult(identify(text));
        return source.getTask();
    }

    /**
     * This method does nothing here, unlike ML Kit, where close releases the identifier's
     * resources.
     */
    public void close() { }

    /**
     * Only the tags named in this method and in the word and letter lists above can come out,
     * unlike ML Kit's model, which covers more than a hundred languages.
     */
    static List<IdentifiedLanguage> identify(String text) {
        Map<String, Float> scores = new LinkedHashMap<>();
        int arabic = 0, thai = 0, devanagari = 0, hangul = 0, kana = 0, han = 0, cyrillic = 0, ukrainian = 0;
        for (int i = 0; i < text.length(); ) {
            int c = text.codePointAt(i);
            i += Character.charCount(c);
            Character.UnicodeScript script = Character.UnicodeScript.of(c);
            if (script == Character.UnicodeScript.ARABIC) arabic++;
            else if (script == Character.UnicodeScript.THAI) thai++;
            else if (script == Character.UnicodeScript.DEVANAGARI) devanagari++;
            else if (script == Character.UnicodeScript.HANGUL) hangul++;
            else if (script == Character.UnicodeScript.HIRAGANA || script == Character.UnicodeScript.KATAKANA) kana++;
            else if (script == Character.UnicodeScript.HAN) han++;
            else if (script == Character.UnicodeScript.CYRILLIC) {
                cyrillic++;
                if ("іїєґІЇЄҐ".indexOf(c) >= 0) ukrainian++;
            }
        }
        add(scores, "ar", arabic);
        add(scores, "th", thai);
        add(scores, "hi", devanagari);
        add(scores, "ko", hangul);
        add(scores, "ja", kana + (kana > 0 ? han : 0));
        add(scores, "zh", kana > 0 ? 0 : han);
        add(scores, ukrainian > 0 ? "uk" : "ru", cyrillic);

        String lower = text.toLowerCase(Locale.ROOT);
        for (String word : lower.split("[^\\p{L}]+")) {
            for (Map.Entry<String, Set<String>> e : WORDS.entrySet()) if (e.getValue().contains(word)) add(scores, e.getKey(), 1);
        }
        for (int i = 0; i < lower.length(); i++) {
            for (Map.Entry<String, String> e : LETTERS.entrySet()) if (e.getValue().indexOf(lower.charAt(i)) >= 0) add(scores, e.getKey(), 2);
        }

        float total = 0;
        for (float score : scores.values()) total += score;
        List<IdentifiedLanguage> result = new ArrayList<>();
        for (Map.Entry<String, Float> e : scores.entrySet()) {
            float confidence = e.getValue() / total;
            if (confidence >= THRESHOLD) result.add(new IdentifiedLanguage(e.getKey(), confidence));
        }
        result.sort((a, b) -> Float.compare(b.getConfidence(), a.getConfidence()));
        if (result.isEmpty()) result.add(new IdentifiedLanguage(UNDETERMINED_LANGUAGE_TAG, 1f));
        return result;
    }

    private static void add(Map<String, Float> scores, String tag, float amount) {
        if (amount > 0) scores.merge(tag, amount, Float::sum);
    }
}
