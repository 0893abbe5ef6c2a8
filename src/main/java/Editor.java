/**
 * Base for interactive editors driven by native code. Event handlers default to no-ops for
 * subclasses to override. The native methods push nested editors, set the preview transform and
 * objects, draw, snap and end an editor. A pushed editor reports back through the parent's
 * onRestore with its exit code, which these editors treat as success only when it is 0.
 */
public class Editor {
	protected final long ctxt;

	protected final int reserved = 0;

	/**
	 * These are the codes for setOnKeyboardDlg. Point-picking editors use onKeybVertex, and
	 * editors that accept typed angles or factors use onKeybValue.
	 */
	protected final static int onKeybNone = 0;
	protected final static int onKeybVertex = 1;
	protected final static int onKeybValue = 2;

	public Editor(long ctxt) { this.ctxt = ctxt; }

	void onMouseMove(int flags, double[] base_point) { }
	void onLButtonDw(int flags, double[] base_point) { }
	void onLButtonUp(int flags, double[] base_point) { }
	void onMButtonDw(int flags, double[] base_point) { }
	void onMButtonUp(int flags, double[] base_point) { }
	void onRButtonDw(int flags, double[] base_point) { }
	void onRButtonUp(int flags, double[] base_point) { }

	void drawCursor(int xs, int ys) { drawFantom(xs, ys); }

	void onChar(char ch) { }
	void onKeyboard(double[] values, int count) { }

	void onRestore(Editor editor, int code) { }
	void onInit() { }

	public final native void runEditor();
	public final native void setEditTransf(Tform tf);
	public final native void setEditObjects(int[] objects);

	public final native void pushEditor(Editor ed);
	public final native void setOnKeyboardDlg(int code);

	final native void exit(int code);
	final native void drawLine(int x1, int y1, int x2, int y2);
	final native void drawFantom(int x, int y);
	final native boolean isEditorView();

	public native boolean applyObjectSnap(double[] base_point);
	public native void setStatusString(String str);
}
