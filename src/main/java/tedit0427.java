/**
 * Fills the same ten indices with Lithuanian prompts, so the editors' index lookups such as 1 and
 * 3 give the matching text.
 */
class tedit0427 extends Strings {
	
public static void init(StringTable table) {
  table.putString( 0, "Pasirinkite objektą" );
  table.putString( 1, "Bazinis taškas" );
  table.putString( 2, "Antras taškas" );
  table.putString( 3, "Mastelis" );
  table.putString( 4, "Pasukimo centras" );
  table.putString( 5, "Pagrindo linijos pakutinis taškas" );
  table.putString( 6, "Pasukimo kampas" );
  table.putString( 7, "Pirmas stačiakampio kampas" );
  table.putString( 8, "Antras stačiakampio kampas" );
  table.putString( 9, "Pasirinkite viršūnes ir po to spustelkite dešiniu pelės klavišu" );
}
}
