/**
 * Base for vertex editors. onInit starts object selection, and onRestore chains from SelObjs to
 * SelVerts, storing objects and then cverts for the subclass transform.
 */
class VertEditor extends VEditor {
	
	int [] objects=null;
	double [] cverts=null;	
	
	void onRButtonDw(int but, double[] coord) {
		bCAD.fixState(ctxt,-1);
		onCancel();
	}
	
	VertEditor(long ctxt) {
		super(ctxt);
	}
	
	void onRestore(Editor ed, int error) {
		if (ed instanceof SelObjs) {
			if (error!=0) {
				onCancel();
				return;
			}
			SelObjs obs=(SelObjs) ed;
			// A successful selection that returns no objects is handled as a cancel.
			if (obs.objects==null) {
				onCancel();
				return;
			}
			objects=obs.objects;
			pushEditor(new SelVerts(ctxt,objects));
		} else if (ed instanceof SelVerts) {
			if (error!=0) {
				bCAD.fixState(ctxt,-1);
				onCancel();
				return;
			}
			cverts=((SelVerts) ed).cverts;
		}
	}
	
	void onChar(char c) {
		// 27 is the Escape character.
		if (c==27) {
			bCAD.fixState(ctxt,-1);
			onCancel();
		}
	}
	
	void onInit() {
		pushEditor(new SelObjs(ctxt));
	}

}
