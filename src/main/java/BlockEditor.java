/**
 * Base for block edits. onInit pushes SelObjs to get the objects, and on success SelBlock to get
 * two corner points; these are kept in objects, fPoint and sPoint for subclasses. A non-zero exit
 * code from either step cancels the edit.
 */
class BlockEditor extends VEditor {
	int[] objects = null;
	double[] fPoint = null;
	double[] sPoint = null;

	void onRButtonDw(int flags, double[] point) {
		onCancel();
	}

	BlockEditor(long ctxt) {
		super(ctxt);
	}

	void onRestore(Editor editor, int code) {
		if(code != 0)
			onCancel();
		else if(editor instanceof SelObjs) {
			SelObjs edt = (SelObjs)editor;

			if(edt.objects == null)
				onCancel();
			else {
				objects = edt.objects;

				pushEditor(new SelBlock(ctxt));
			}
		} else if(editor instanceof SelBlock) {
			fPoint = ((SelBlock)editor).fPoint;
			sPoint = ((SelBlock)editor).sPoint;
		}
	}

	void onInit() {
		pushEditor(new SelObjs(ctxt));
	}
}
