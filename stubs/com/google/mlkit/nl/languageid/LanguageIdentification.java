// Stand-in for ML Kit language identification (com.google.mlkit.nl.languageid; the bundled model is
// not served and the unbundled one needs Play services): makes the identifier.
package com.google.mlkit.nl.languageid;

public final class LanguageIdentification {
    private LanguageIdentification() { }

    public static LanguageIdentifier getClient() {
        return new LanguageIdentifier();
    }
}
