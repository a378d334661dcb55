/*
 * reshape walks the text once: isolatedForm gives each letter's base code, joinsNext tells whether
 * a neighbour joins onward, and the shaped character is that base plus 0 to 3. A lam directly
 * followed by one of ALEFS becomes a single ligature, and both characters are consumed.
 */
package ir.norbetix.norooz;

/**
 * Replaces each Arabic-script letter by its contextual presentation form (isolated, final, initial
 * or medial), so that text shows joined where the system does not join it. The order of the
 * characters stays; everything that is not such a letter passes unchanged.
 */
public class PersianReshape {
	private static final char LAM = '\u0644';
	/** Alefs that join a lam before them into one ligature, in the order of their ligatures. */
	private static final String ALEFS = "\u0622\u0623\u0625\u0627";
	/**
	 * Joining of the letters U+0622 to U+064A: D joins both sides (four forms), R only the letter
	 * before it (two forms), '.' has no forms. Their forms follow one another from U+FE81.
	 */
	private static final String JOINING = "RRRRDRDRDDDDDRRRRDDDDDDDD......DDDDDDDRRD";
	/** Persian letters: pe, che, zhe, keheh, gaf and farsi yeh, with their isolated forms. */
	private static final String PERSIAN = "\u067e\u0686\u0698\u06a9\u06af\u06cc";
	/**
	 * Indexed like PERSIAN; each letter's final, initial and medial forms follow its isolated form
	 * here by 1, 2 and 3.
	 */
	private static final String PERSIAN_FORMS = "\ufb56\ufb7a\ufb8a\ufb8e\ufb92\ufbfc";

	public static String reshape(String text) {
		StringBuilder shaped = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			int isolated = isolatedForm(c);
			if (isolated == 0) {
				shaped.append(c);
				continue;
			}
			boolean joinsPrevious = i > 0 && joinsNext(text.charAt(i - 1));
			int alef = i + 1 < text.length() ? ALEFS.indexOf(text.charAt(i + 1)) : -1;
			if (c == LAM && alef >= 0) {
				// Ligatures run in pairs from U+FEF5, isolated then final, one pair per alef: lam
				// and plain alef (index 3) after a joining letter give 0xFEF5 + 6 + 1 = U+FEFC.
				shaped.append((char) (0xFEF5 + 2 * alef + (joinsPrevious ? 1 : 0)));
				i++;
				continue;
			}
			// Before a space, digit or other formless character the letter stays final or
			// isolated.
			boolean joinsFollowing = joinsNext(c) && i + 1 < text.length()
					&& isolatedForm(text.charAt(i + 1)) != 0;
			int form = joinsPrevious ? (joinsFollowing ? 3 : 1) : (joinsFollowing ? 2 : 0);
			shaped.append((char) (isolated + form));
		}
		return shaped.toString();
	}

	/** The isolated presentation form of a letter, or 0 for a character without forms. */
	private static int isolatedForm(char c) {
		int persian = PERSIAN.indexOf(c);
		if (persian >= 0) {
			return PERSIAN_FORMS.charAt(persian);
		}
		if (c < '\u0622' || c > '\u064a' || JOINING.charAt(c - '\u0622') == '.') {
			return 0;
		}
		int form = 0xFE81;
		// Sums the form counts of the letters before c, 4 per D and 2 per R; e.g. U+0623 follows
		// one R, so it gets U+FE83.
		for (int i = 0; i < c - '\u0622'; i++) {
			form += JOINING.charAt(i) == 'D' ? 4 : JOINING.charAt(i) == 'R' ? 2 : 0;
		}
		return form;
	}

	/** Whether a letter joins the letter after it. */
	private static boolean joinsNext(char c) {
		int persian = PERSIAN.indexOf(c);
		if (persian >= 0) {
			return c != '\u0698';
		}
		return c >= '\u0622' && c <= '\u064a' && JOINING.charAt(c - '\u0622') == 'D';
	}
}
