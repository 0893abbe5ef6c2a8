/*
 * Keeps localized strings in a hash table keyed by a packed int built from a primary language id,
 * a sublanguage id and a string id. A language id holds the primary value in its low 10 bits and
 * the sublanguage above them. putString stores under a fixed write language, while getString reads
 * under the language reported by bCAD when the table is built, falling back through more general
 * keys so a missing translation still yields text. The static put and get language fields are
 * shared by every instance, so constructing a table resets the read language for all of them.
 */
import java.util.Hashtable;

/**
 * Raw Hashtable with Integer keys; getString casts whatever it finds to String, so values put
 * directly with another type would make lookups throw ClassCastException.
 */
class StringTable extends Hashtable
{
	/**
	 * Primary language values all fit well below 10 bits, which the key packing relies on to keep
	 * them apart from the sublanguage bits.
	 */
	static final int LANG_NEUTRAL                   = 0x00;
	static final int LANG_AFRIKAANS                 = 0x36;
	static final int LANG_ALBANIAN                  = 0x1c;
	static final int LANG_ARABIC                    = 0x01;
	static final int LANG_BASQUE                    = 0x2d;
	static final int LANG_BELARUSIAN                = 0x23;
	static final int LANG_BULGARIAN                 = 0x02;
	static final int LANG_CATALAN                   = 0x03;
	static final int LANG_CHINESE                   = 0x04;
	static final int LANG_CROATIAN                  = 0x1a;
	static final int LANG_CZECH                     = 0x05;
	static final int LANG_DANISH                    = 0x06;
	static final int LANG_DUTCH                     = 0x13;
	static final int LANG_ENGLISH                   = 0x09;
	static final int LANG_ESTONIAN                  = 0x25;
	static final int LANG_FAEROESE                  = 0x38;
	static final int LANG_FARSI                     = 0x29;
	static final int LANG_FINNISH                   = 0x0b;
	static final int LANG_FRENCH                    = 0x0c;
	static final int LANG_GERMAN                    = 0x07;
	static final int LANG_GREEK                     = 0x08;
	static final int LANG_HEBREW                    = 0x0d;
	static final int LANG_HUNGARIAN                 = 0x0e;
	static final int LANG_ICELANDIC                 = 0x0f;
	static final int LANG_INDONESIAN                = 0x21;
	static final int LANG_ITALIAN                   = 0x10;
	static final int LANG_JAPANESE                  = 0x11;
	static final int LANG_KOREAN                    = 0x12;
	static final int LANG_LATVIAN                   = 0x26;
	static final int LANG_LITHUANIAN                = 0x27;
	static final int LANG_NORWEGIAN                 = 0x14;
	static final int LANG_POLISH                    = 0x15;
	static final int LANG_PORTUGUESE                = 0x16;
	static final int LANG_ROMANIAN                  = 0x18;
	static final int LANG_RUSSIAN                   = 0x19;
	/**
	 * Has the same value, 0x1a, as LANG_CROATIAN, so the two names yield identical ids and keys.
	 */
	static final int LANG_SERBIAN                   = 0x1a;
	static final int LANG_SLOVAK                    = 0x1b;
	static final int LANG_SLOVENIAN                 = 0x24;
	static final int LANG_SPANISH                   = 0x0a;
	static final int LANG_SWEDISH                   = 0x1d;
	static final int LANG_THAI                      = 0x1e;
	static final int LANG_TURKISH                   = 0x1f;
	static final int LANG_UKRAINIAN                 = 0x22;
	static final int LANG_VIETNAMESE                = 0x2a;
	/**
	 * Sublanguage 1, used by LID0 and as the second lookup step in getString.
	 */
	static final int SUBLANG_DEFAULT                = 0x01;

	/**
	 * Sublanguage values restart for each language, so a SUBLANG_ value only has meaning paired
	 * with its primary: 0x02 is UK English with LANG_ENGLISH but Iraq with LANG_ARABIC.
	 */
	static final int SUBLANG_ARABIC_SAUDI_ARABIA    = 0x01;
	static final int SUBLANG_ARABIC_IRAQ            = 0x02;
	static final int SUBLANG_ARABIC_EGYPT           = 0x03;
	static final int SUBLANG_ARABIC_LIBYA           = 0x04;
	static final int SUBLANG_ARABIC_ALGERIA         = 0x05;
	static final int SUBLANG_ARABIC_MOROCCO         = 0x06;
	static final int SUBLANG_ARABIC_TUNISIA         = 0x07;
	static final int SUBLANG_ARABIC_OMAN            = 0x08;
	static final int SUBLANG_ARABIC_YEMEN           = 0x09;
	static final int SUBLANG_ARABIC_SYRIA           = 0x0a;
	static final int SUBLANG_ARABIC_JORDAN          = 0x0b;
	static final int SUBLANG_ARABIC_LEBANON         = 0x0c;
	static final int SUBLANG_ARABIC_KUWAIT          = 0x0d;
	static final int SUBLANG_ARABIC_UAE             = 0x0e;
	static final int SUBLANG_ARABIC_BAHRAIN         = 0x0f;
	static final int SUBLANG_ARABIC_QATAR           = 0x10;
	static final int SUBLANG_CHINESE_TRADITIONAL    = 0x01;
	static final int SUBLANG_CHINESE_SIMPLIFIED     = 0x02;
	static final int SUBLANG_CHINESE_HONGKONG       = 0x03;
	static final int SUBLANG_CHINESE_SINGAPORE      = 0x04;
	static final int SUBLANG_DUTCH                  = 0x01;
	static final int SUBLANG_DUTCH_BELGIAN          = 0x02;
	static final int SUBLANG_ENGLISH_US             = 0x01;
	static final int SUBLANG_ENGLISH_UK             = 0x02;
	static final int SUBLANG_ENGLISH_AUS            = 0x03;
	static final int SUBLANG_ENGLISH_CAN            = 0x04;
	static final int SUBLANG_ENGLISH_NZ             = 0x05;
	static final int SUBLANG_ENGLISH_EIRE           = 0x06;
	static final int SUBLANG_ENGLISH_SOUTH_AFRICA   = 0x07;
	static final int SUBLANG_ENGLISH_JAMAICA        = 0x08;
	static final int SUBLANG_ENGLISH_CARIBBEAN      = 0x09;
	static final int SUBLANG_ENGLISH_BELIZE         = 0x0a;
	static final int SUBLANG_ENGLISH_TRINIDAD       = 0x0b;
	static final int SUBLANG_FRENCH                 = 0x01;
	static final int SUBLANG_FRENCH_BELGIAN         = 0x02;
	static final int SUBLANG_FRENCH_CANADIAN        = 0x03;
	static final int SUBLANG_FRENCH_SWISS           = 0x04;
	static final int SUBLANG_FRENCH_LUXEMBOURG      = 0x05;
	static final int SUBLANG_GERMAN                 = 0x01;
	static final int SUBLANG_GERMAN_SWISS           = 0x02;
	static final int SUBLANG_GERMAN_AUSTRIAN        = 0x03;
	static final int SUBLANG_GERMAN_LUXEMBOURG      = 0x04;
	static final int SUBLANG_GERMAN_LIECHTENSTEIN   = 0x05;
	static final int SUBLANG_ITALIAN                = 0x01;
	static final int SUBLANG_ITALIAN_SWISS          = 0x02;
	static final int SUBLANG_KOREAN                 = 0x01;
	static final int SUBLANG_KOREAN_JOHAB           = 0x02;
	static final int SUBLANG_NORWEGIAN_BOKMAL       = 0x01;
	static final int SUBLANG_NORWEGIAN_NYNORSK      = 0x02;
	/**
	 * Here the plain Portuguese entry is 0x02 and Brazilian is 0x01, unlike most groups, where the
	 * plain name is 0x01.
	 */
	static final int SUBLANG_PORTUGUESE             = 0x02;
	static final int SUBLANG_PORTUGUESE_BRAZILIAN   = 0x01;
	static final int SUBLANG_SERBIAN_LATIN          = 0x02;
	static final int SUBLANG_SERBIAN_CYRILLIC       = 0x03;
	static final int SUBLANG_SPANISH                = 0x01;
	static final int SUBLANG_SPANISH_MEXICAN        = 0x02;
	static final int SUBLANG_SPANISH_MODERN         = 0x03;
	static final int SUBLANG_SPANISH_GUATEMALA      = 0x04;
	static final int SUBLANG_SPANISH_COSTA_RICA     = 0x05;
	static final int SUBLANG_SPANISH_PANAMA         = 0x06;
	static final int SUBLANG_SPANISH_DOMINICAN_REPUBLIC= 0x07;
	static final int SUBLANG_SPANISH_VENEZUELA      = 0x08;
	static final int SUBLANG_SPANISH_COLOMBIA       = 0x09;
	static final int SUBLANG_SPANISH_PERU           = 0x0a;

	static final int SUBLANG_SPANISH_ARGENTINA      = 0x0b;
	static final int SUBLANG_SPANISH_ECUADOR        = 0x0c;
	static final int SUBLANG_SPANISH_CHILE          = 0x0d;
	static final int SUBLANG_SPANISH_URUGUAY        = 0x0e;
	static final int SUBLANG_SPANISH_PARAGUAY       = 0x0f;
	static final int SUBLANG_SPANISH_BOLIVIA        = 0x10;
	static final int SUBLANG_SPANISH_EL_SALVADOR    = 0x11;
	static final int SUBLANG_SPANISH_HONDURAS       = 0x12;
	static final int SUBLANG_SPANISH_NICARAGUA      = 0x13;

	static final int SUBLANG_SPANISH_PUERTO_RICO    = 0x14;
	static final int SUBLANG_SWEDISH                = 0x01;
	static final int SUBLANG_SWEDISH_FINLAND        = 0x02;

	/**
	 * Entries built with LID0 carry the default sublanguage, and the rest pair a primary with a
	 * specific sublanguage; for example, LID1(LANG_ENGLISH, SUBLANG_ENGLISH_UK) is 0x09 | 0x800 =
	 * 0x809. The two Serbian entries use LANG_CROATIAN, which equals LANG_SERBIAN.
	 */
	protected static final int[] langIDs =
	{
		LID0(LANG_BELARUSIAN),
		LID0(LANG_VIETNAMESE),
		LID0(LANG_AFRIKAANS),
		LID0(LANG_ALBANIAN),
		LID0(LANG_BASQUE),
		LID0(LANG_BULGARIAN),
		LID0(LANG_CATALAN),
		LID0(LANG_CROATIAN),
		LID0(LANG_CZECH),
		LID0(LANG_DANISH),
		LID0(LANG_ESTONIAN),
		LID0(LANG_FAEROESE),
		LID0(LANG_FARSI),
		LID0(LANG_FINNISH),
		LID0(LANG_GREEK),
		LID0(LANG_HEBREW),
		LID0(LANG_HUNGARIAN),
		LID0(LANG_ICELANDIC),
		LID0(LANG_INDONESIAN),
		LID0(LANG_JAPANESE),
		LID0(LANG_LATVIAN),
		LID0(LANG_LITHUANIAN),
		LID0(LANG_POLISH),
		LID0(LANG_ROMANIAN),
		LID0(LANG_RUSSIAN),
		LID0(LANG_SLOVAK),
		LID0(LANG_SLOVENIAN),
		LID0(LANG_THAI),
		LID0(LANG_TURKISH),
		LID0(LANG_UKRAINIAN),
		LID1(LANG_CROATIAN, SUBLANG_SERBIAN_LATIN),
		LID1(LANG_CROATIAN, SUBLANG_SERBIAN_CYRILLIC),
		LID1(LANG_ARABIC, SUBLANG_ARABIC_SAUDI_ARABIA),
		LID1(LANG_ARABIC, SUBLANG_ARABIC_IRAQ),
		LID1(LANG_ARABIC, SUBLANG_ARABIC_EGYPT),
		LID1(LANG_ARABIC, SUBLANG_ARABIC_LIBYA),
		LID1(LANG_ARABIC, SUBLANG_ARABIC_ALGERIA),
		LID1(LANG_ARABIC, SUBLANG_ARABIC_MOROCCO),
		LID1(LANG_ARABIC, SUBLANG_ARABIC_TUNISIA),
		LID1(LANG_ARABIC, SUBLANG_ARABIC_OMAN),
		LID1(LANG_ARABIC, SUBLANG_ARABIC_YEMEN),
		LID1(LANG_ARABIC, SUBLANG_ARABIC_SYRIA),
		LID1(LANG_ARABIC, SUBLANG_ARABIC_JORDAN),
		LID1(LANG_ARABIC, SUBLANG_ARABIC_LEBANON),
		LID1(LANG_ARABIC, SUBLANG_ARABIC_KUWAIT),
		LID1(LANG_ARABIC, SUBLANG_ARABIC_UAE),
		LID1(LANG_ARABIC, SUBLANG_ARABIC_BAHRAIN),
		LID1(LANG_ARABIC, SUBLANG_ARABIC_QATAR),
		LID1(LANG_CHINESE, SUBLANG_CHINESE_TRADITIONAL),
		LID1(LANG_CHINESE, SUBLANG_CHINESE_SIMPLIFIED),
		LID1(LANG_CHINESE, SUBLANG_CHINESE_HONGKONG),
		LID1(LANG_CHINESE, SUBLANG_CHINESE_SINGAPORE),
		LID1(LANG_DUTCH, SUBLANG_DUTCH),
		LID1(LANG_DUTCH, SUBLANG_DUTCH_BELGIAN),
		LID1(LANG_ENGLISH, SUBLANG_ENGLISH_US),
		LID1(LANG_ENGLISH, SUBLANG_ENGLISH_UK),
		LID1(LANG_ENGLISH, SUBLANG_ENGLISH_AUS),
		LID1(LANG_ENGLISH, SUBLANG_ENGLISH_CAN),
		LID1(LANG_ENGLISH, SUBLANG_ENGLISH_NZ),
		LID1(LANG_ENGLISH, SUBLANG_ENGLISH_EIRE),
		LID1(LANG_ENGLISH, SUBLANG_ENGLISH_JAMAICA),
		LID1(LANG_ENGLISH, SUBLANG_ENGLISH_SOUTH_AFRICA),
		LID1(LANG_ENGLISH, SUBLANG_ENGLISH_CARIBBEAN),
		LID1(LANG_ENGLISH, SUBLANG_ENGLISH_BELIZE),
		LID1(LANG_ENGLISH, SUBLANG_ENGLISH_TRINIDAD),
		LID1(LANG_FRENCH, SUBLANG_FRENCH),
		LID1(LANG_FRENCH, SUBLANG_FRENCH_BELGIAN),
		LID1(LANG_FRENCH, SUBLANG_FRENCH_CANADIAN),
		LID1(LANG_FRENCH, SUBLANG_FRENCH_SWISS),
		LID1(LANG_FRENCH, SUBLANG_FRENCH_LUXEMBOURG),
		LID1(LANG_GERMAN, SUBLANG_GERMAN),
		LID1(LANG_GERMAN, SUBLANG_GERMAN_SWISS),
		LID1(LANG_GERMAN, SUBLANG_GERMAN_AUSTRIAN),
		LID1(LANG_GERMAN, SUBLANG_GERMAN_LUXEMBOURG),
		LID1(LANG_GERMAN, SUBLANG_GERMAN_LIECHTENSTEIN),
		LID1(LANG_ITALIAN, SUBLANG_ITALIAN),
		LID1(LANG_ITALIAN, SUBLANG_ITALIAN_SWISS),
		LID1(LANG_KOREAN, SUBLANG_KOREAN),
		LID1(LANG_KOREAN, SUBLANG_KOREAN_JOHAB),
		LID1(LANG_NORWEGIAN, SUBLANG_NORWEGIAN_BOKMAL),
		LID1(LANG_NORWEGIAN, SUBLANG_NORWEGIAN_NYNORSK),
		LID1(LANG_PORTUGUESE, SUBLANG_PORTUGUESE),
		LID1(LANG_PORTUGUESE, SUBLANG_PORTUGUESE_BRAZILIAN),

		LID1(LANG_SPANISH, SUBLANG_SPANISH),
		LID1(LANG_SPANISH, SUBLANG_SPANISH_MEXICAN),
		LID1(LANG_SPANISH, SUBLANG_SPANISH_MODERN),
		LID1(LANG_SPANISH, SUBLANG_SPANISH_GUATEMALA),
		LID1(LANG_SPANISH, SUBLANG_SPANISH_COSTA_RICA),
		LID1(LANG_SPANISH, SUBLANG_SPANISH_PANAMA),
		LID1(LANG_SPANISH, SUBLANG_SPANISH_DOMINICAN_REPUBLIC),
		LID1(LANG_SPANISH, SUBLANG_SPANISH_VENEZUELA),
		LID1(LANG_SPANISH, SUBLANG_SPANISH_COLOMBIA),
		LID1(LANG_SPANISH, SUBLANG_SPANISH_PERU),
		LID1(LANG_SPANISH, SUBLANG_SPANISH_ARGENTINA),
		LID1(LANG_SPANISH, SUBLANG_SPANISH_ECUADOR),
		LID1(LANG_SPANISH, SUBLANG_SPANISH_CHILE),
		LID1(LANG_SPANISH, SUBLANG_SPANISH_URUGUAY),
		LID1(LANG_SPANISH, SUBLANG_SPANISH_PARAGUAY),
		LID1(LANG_SPANISH, SUBLANG_SPANISH_BOLIVIA),
		LID1(LANG_SPANISH, SUBLANG_SPANISH_EL_SALVADOR),
		LID1(LANG_SPANISH, SUBLANG_SPANISH_HONDURAS),
		LID1(LANG_SPANISH, SUBLANG_SPANISH_NICARAGUA),
		LID1(LANG_SPANISH, SUBLANG_SPANISH_PUERTO_RICO),
		LID1(LANG_SWEDISH, SUBLANG_SWEDISH),
		LID1(LANG_SWEDISH, SUBLANG_SWEDISH_FINLAND)
	};

	/**
	 * The one-argument putString stores under this language, which starts as US English (packed
	 * 0x409).
	 */
	static int putLang = LANG_ENGLISH;
	static int putSubLang = SUBLANG_ENGLISH_US;

	/**
	 * getString(int) reads under this language; it is initialised to US English and overwritten by
	 * every constructor.
	 */
	static int getLang = LANG_ENGLISH;
	static int getSubLang = SUBLANG_ENGLISH_US;

	/**
	 * Shift binds tighter than OR, so this is primary | (1 << 10); LANG_RUSSIAN gives 0x19 | 0x400
	 * = 0x419.
	 */
	private static int LID0(int primary)
	{
		return primary | SUBLANG_DEFAULT << 10;
	}

	/**
	 * LANG_FRENCH with SUBLANG_FRENCH_CANADIAN gives 0x0c | (3 << 10) = 0xC0C.
	 */
	private static int LID1(int primary, int sublang)
	{
		return primary | sublang << 10;
	}

	StringTable()
	{
		// Unpacks the id with the same layout: the low 10 bits are the primary, everything above
		// is the sublanguage, so 0x807 gives getLang 0x07 and getSubLang 2.
		int x = bCAD.getLanguageID();
		getLang = x & 0x3FF;
		getSubLang = x >> 10;
	}

	// key: language id in the low 16 bits, string id above
	void putString(int lang, int sublang, int id, String s)
	{
		// XOR acts as OR here only while lang stays below 0x400, sublang below 64 and id below
		// 65536; outside those ranges the parts overlap and different triples can share a key. US
		// English with id 9 gives 0x09 ^ 0x400 ^ 0x90000 = 0x90409. Putting the same triple again
		// replaces the earlier string.
		put(new Integer((lang ^ sublang << 10) ^ id << 16), s);
	}

	void putString(int id, String s)
	{
		// Strings loaded through this overload land under US English unless putLang and putSubLang
		// are changed first.
		putString(putLang, putSubLang, id, s);
	}

	// falls back to the language's default sublanguage, then US English, then neutral
	String getString(int lang, int sublang, int id)
	{
		// First the exact language and sublanguage; Integer keys compare by value, so a freshly
		// boxed key finds the stored entry.
		String s = (String)get(new Integer((lang ^ sublang << 10) ^ id << 16));
		if(s == null)
		{
			// Same primary with sublanguage 1; when sublang is already 1 this repeats the first
			// lookup. For Swiss German, 0x807, the language part tried here is 0x407.
			s = (String)get(new Integer((lang ^ SUBLANG_DEFAULT << 10) ^ id << 16));
		}
		if(s == null)
		{
			// US English, packed 0x409.
			s = (String)get(new Integer(((LANG_ENGLISH ^ SUBLANG_ENGLISH_US << 10)) ^ id << 16));
		}
		if(s == null)
		{
			// Neutral language with the default sublanguage, packed 0x400, so a neutral string
			// serves any language lacking both its own and an English entry.
			s = (String)get(new Integer(((LANG_NEUTRAL ^ SUBLANG_DEFAULT << 10)) ^ id << 16));
		}
		if(s == null)
		{
			// Every lookup missed; callers get the literal text <null>, never a null reference, so
			// the result can be displayed directly.
			return "<null>";
		}
		return s;
	}

	String getString(int id)
	{
		// Reads under getLang and getSubLang, taken from bCAD at construction.
		return getString(getLang, getSubLang, id);
	}
}
