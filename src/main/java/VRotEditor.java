/**
 * Rotates selected vertices. After the object and vertex selection inherited from VertEditor, a
 * RotPointsEditor supplies a centre and a start point. A single click or a typed angle then
 * applies a TFVRot through bCAD.transform. The centre and spoint fields drive both the transform
 * and the guide lines drawn in drawCursor.
 */
class VRotEditor extends VertEditor {
	
	double[] centre = new double[3], spoint=new double[3];	
	
	void onLButtonDw(int but, double[] coord) {
		bCAD.fixState(ctxt,-1);
		applyObjectSnap(coord);
		tf.update(coord);
		if (bCAD.transform(ctxt,objects,false,tf)==0) onOk();		
		else onCancel();		
		
	}
	VRotEditor(long ctxt) {
		super(ctxt);
	}


	void onKeyboard(double[] val, int count) {
		bCAD.fixState(ctxt, -1);
		((TFVRot) tf).update(val[0] / 180 * Math.PI);
		if (bCAD.transform(ctxt, objects, false, tf) == 0)
			onOk();
		else
			onCancel();
	}

	void onRestore(Editor ed, int error) {
		if (ed instanceof RotPointsEditor) {
			if (error == 0) {
				// The arrays are shared with the child editor by reference, not copied.
				centre = ((RotPointsEditor) ed).centre;
				spoint = ((RotPointsEditor) ed).spoint;
				tf = new TFVRot(ctxt, cverts, centre, spoint);
				setEditTransf(tf);
				setEditObjects(objects);
				setOnKeyboardDlg(onKeybValue);
			} else {
				bCAD.fixState(ctxt, -1);
				onCancel();
			}
		} 
		else {
			super.onRestore(ed, error);
			// Picking the centre and start point begins only after a successful vertex selection.
			if (error == 0 && ed instanceof SelVerts) {
				pushEditor(new RotPointsEditor(ctxt));
				}
		}
	}

	void drawCursor(int x, int y) {
		if (isEditorView()) {
			super.drawCursor(x, y);
			drawLine(x - 4000, y, x + 4000, y);
			drawLine(x, y - 4000, x, y + 4000);
		}
		Tform vtf = bCAD.getViewTform(ctxt);
		Tform stf = bCAD.getScreenTform(ctxt);
		double[] pnt = new double[3];
		// Each point goes through the view transform and then the screen transform to get the
		// pixel ends of the guide lines.
		vtf.tform_Vector(pnt, centre, false);
		stf.tform_Vector(pnt, pnt, false);
		double xc = pnt[0], yc = pnt[1];
		vtf.tform_Vector(pnt, spoint, false);
		stf.tform_Vector(pnt, pnt, false);
		double xsp = pnt[0], ysp = pnt[1];
		drawLine((int) xc, (int) yc, (int) xsp, (int) ysp);
		drawLine((int) xc, (int) yc, x, y);
		drawFantom(x, y);
	}

}
