/*
 * Translates the app's Portuguese interface words into Portuguese, English, Spanish or Italian
 * through one table whose first row holds the keys. A single static index, shared by all callers,
 * picks the row. The index is set from a two-letter code or from the device locale, and each
 * lookup finds the key's column in row 0.
 */
package util;

public class LocaleLanguageUtil {

    private static final String[] idiomas = { "pt", "en", "es", "it" };

    // As chaves sao os textos em portugues; uma linha por idioma, na ordem de idiomas
    private static final String[][] mensagens = {
        { "Voltar", "Sair", "Azul", "Verde", "Vermelha", "Branca", "Preta", "Cinza", "Rosa", "Arco-iris", "Idioma", "Sobre", "Utilize o menu para", "selecionar", "a cor", "o idioma" },
        { "Back", "Exit", "Blue", "Green", "Red", "White", "Black", "Grey", "Pink", "Rainbow", "Language", "About", "Use the menu to", "select", "the colour", "the language" },
        { "Volver", "Salir", "Azul", "Verde", "Roja", "Blanca", "Negra", "Gris", "Rosa", "Arco iris", "Idioma", "Acerca de", "Utilice el men\u00fa para", "seleccionar", "el color", "el idioma" },
        { "Indietro", "Esci", "Blu", "Verde", "Rossa", "Bianca", "Nera", "Grigia", "Rosa", "Arcobaleno", "Lingua", "Informazioni", "Usa il menu per", "selezionare", "il colore", "la lingua" }
    };

    private static int idioma = 0;

    // Idioma do aparelho (microedition.locale, ex.: "es-ES"); portugues quando nao e um dos quatro
    public static void setLocaleLanguage() {
        String locale = System.getProperty("microedition.locale");
        setLocaleLanguage(locale == null || locale.length() < 2 ? "pt" : locale.substring(0, 2));
    }

    public static void setLocaleLanguage(String localeLanguage) {
        // Reset first, so an unknown code such as "fr" selects Portuguese instead of keeping the
        // previous language.
        idioma = 0;
        for (int i = 0; i < idiomas.length; i++) {
            if (idiomas[i].equals(localeLanguage)) {
                idioma = i;
            }
        }
    }

    public static String getLocalizedMessage(String chave) {
        for (int i = 0; i < mensagens[0].length; i++) {
            if (mensagens[0][i].equals(chave)) {
                // Example: "Azul" is column 2, so with Italian (row 3) this returns "Blu"; a key
                // not in row 0 falls through unchanged.
                return mensagens[idioma][i];
            }
        }
        return chave;
    }
}
