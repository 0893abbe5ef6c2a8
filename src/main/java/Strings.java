/**
 * Integer ids of prompt strings looked up through StringTable.getString, where each id forms the
 * upper bits of the key; SelVerts shows IDS_SELECT_VERTS as its status text.
 */
class Strings
{
	protected static final int IDS_SELECT_OBJECT     = 0;
	protected static final int IDS_BASE_POINT        = 1;
	protected static final int IDS_SECOND_POINT      = 2;
	protected static final int IDS_SCALE             = 3;
	protected static final int IDS_ROTATION_CENTRE   = 4;
	protected static final int IDS_BASE_LINE_END     = 5;
	protected static final int IDS_ROTATION_ANGLE    = 6;
	protected static final int IDS_FIRST_CORNER      = 7;
	protected static final int IDS_ANOTHER_CORNER    = 8;
	protected static final int IDS_SELECT_VERTS      = 9;
}
