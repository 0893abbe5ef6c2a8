/**
 * Fills the string table with ten English prompts at indices 0 to 9. The editors read them by
 * index, such as 1 after vertex selection and 3 once a base point is set.
 */
class tedit0409 extends Strings {
	
public static void init(StringTable table) {
  table.putString( 0, "Select object" );
  table.putString(1,  "Base point" );
  table.putString(2,  "Second point" );
  table.putString( 3, "Scale" );
  table.putString( 4, "Rotation centre" );
  table.putString( 5, "Base line end point" );
  table.putString( 6, "Rotation angle" );
  table.putString( 7, "First corner" );
  table.putString( 8, "Another corner" );
  table.putString( 9, "Select vertices, right mouse click when done" );
  }
}
