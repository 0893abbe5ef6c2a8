/**
 * Fills the same ten indices with Latvian prompts, so the editors' index lookups such as 1 and 3
 * give the matching text.
 */
class tedit0426 extends Strings {
	
public static void init(StringTable table) {
  table.putString( 0, "Izvēlēties objektu" );
  table.putString( 1, "Bāzes punkts" );
  table.putString( 2, "Otrais punkts" );
  table.putString( 3, "Mērogs" );
  table.putString( 4, "Rotācijas centrs" );
  table.putString( 5, "Pamatnes līnijas galīgais punkts" );
  table.putString( 6, "Rotācijas leņķis" );
  table.putString( 7, "Taisnstūra pirmais stūris" );
  table.putString( 8, "Taisnstūra cits stūris" );
  table.putString( 9, "Izvēlēties virsotnes, un pēc tam uzklikšķiniet ar peles labo pogu" );
}
}
