// Stand-in for ML Kit language identification (com.google.mlkit.nl.languageid; the bundled model is
// not served and the unbundled one needs Play services): a language tag with its confidence (0 to 1).
package com.google.mlkit.nl.languageid;

public class IdentifiedLanguage {
    private final String languageTag;
    private final float confidence;

    public IdentifiedLanguage(String languageTag, float confidence) {
        this.languageTag = languageTag;
        this.confidence = confidence;
    }

    public String getLanguageTag() { return languageTag; }

    public float getConfidence() { return confidence; }

    @Override
    public String toString() { return "IdentifiedLanguage{languageTag=" + languageTag + ", confidence=" + confidence + "}"; }
}
