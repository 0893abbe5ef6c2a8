/**
 * Runs a bend (operation 0) or a twist (operation 1). After vertex selection it pushes a
 * RotPointsEditor to pick centre and spoint, then builds the matching transform for the live
 * preview. A click, or an angle typed in degrees, commits through bCAD.transform. A result of 0
 * ends in onOk, anything else in onCancel.
 */
class VBendEditor extends VertEditor{
	VBendEditor(long ctxt,int operation) {
		super(ctxt);
		this.operation=operation;
	}
	void onLButtonDw(int nFlags,double[] pt){
		bCAD.fixState(ctxt,-1);
	    applyObjectSnap(pt);
	    tf.update(pt);
		if(bCAD.transform(ctxt,objects,false,tf)==0)
		  onOk();
		else
		  onCancel();
	}
	void onKeyboard(double[]r,int count){
		// The typed value is in degrees, so 90 becomes PI/2. The cast holds for both operations
		// because TFVTwist extends TFVBend.
		bCAD.fixState(ctxt,-1);
		((TFVBend)tf).update(r[0]/180*Math.PI);
		if(bCAD.transform(ctxt,objects,false,tf)==0)
		  onOk();
		else
		  onCancel();		
	}
	void onRestore(Editor sub,int flag){
		if(sub instanceof RotPointsEditor){
			if(flag==0){
				centre=((RotPointsEditor)sub).centre;
				spoint=((RotPointsEditor)sub).spoint;
				if(operation==0)
					tf=new TFVBend(ctxt,cverts,centre,spoint);
				else if(operation==1)
					tf=new TFVTwist(ctxt,cverts,centre,spoint);
				else{
					// Any operation code other than 0 or 1 abandons the editor instead of building
					// a transform.
					onCancel();
					return;
				}
				setEditTransf(tf);
				setEditObjects(objects);
				setOnKeyboardDlg(onKeybValue);
			}else{
				bCAD.fixState(ctxt,-1);
				onCancel();
			}
		}else{
			super.onRestore(sub,flag);
			if(flag==0)
				if(sub instanceof SelVerts)
					pushEditor(new RotPointsEditor(ctxt));
		}
	}
	void drawCursor(int x,int y){
		if(isEditorView()){
			super.drawCursor(x,y);
			Tform view=bCAD.getViewTform(ctxt);
			Tform vp=bCAD.getScreenTform(ctxt);
			double[] c=new double[3];
			view.tform_Vector(c,centre,false);
			vp.tform_Vector(c,c,false);
			// Ticks every 25 units with every 4th tick long, so long ticks stand 100 units apart,
			// a step that TFVBend.update(pt) reads as PI radians.
			rulerHorz(this,(int)c[0],(int)c[1],x,4,25);			
		}
		drawFantom(x,y);
	}
	/**
	 * Draws a baseline and ticks toward x1 in either direction. When x1 equals x0 only the empty
	 * baseline is drawn.
	 */
	static void rulerHorz(Editor ed,int x0,int y0,int x1,int subdiv,int dx){
		   ed.drawLine(x0,y0,x1,y0);
		    int i=0;
		    if(x1> x0){
		      for(;x0<x1;x0+=dx,i++)
		        ed.drawLine(x0,y0+1,x0,y0+(i%subdiv==0?8:4));
		    }else{
		      for(;x0> x1;x0-=dx,i++)
		        ed.drawLine(x0,y0+1,x0,y0+(i%subdiv==0?8:4));
		    }
		}

	int operation;
	double[] centre={0,0,0};
	double[] spoint={0,0,0};

}
