/**
 * Two-click move constrained to one screen axis. The first click snaps, stores the base point and
 * starts a TFVMoveOrt preview with no offset. Later mouse moves re-aim it through VEditor. The
 * second click snaps, fixes state and commits via bCAD.transform, ending in onOk only on a zero
 * result.
 */
class VMoveOrtEditor extends VertEditor{
    VMoveOrtEditor(long ctxt){
      super(ctxt);
    }
	 void onRestore(Editor sub,int flag){
	 	 super.onRestore(sub,flag);
	     if(flag==0){
	       if(sub instanceof SelVerts){
	           setStatusString(bCAD.stringTable.getString(Strings.IDS_BASE_POINT));
	           setOnKeyboardDlg(onKeybVertex);
	         }
	       }
	 }
    void onLButtonDw(int nFlags,double[] pt){
        if(mode==0){
          this.applyObjectSnap(pt);
          basePoint[0]=pt[0];
          basePoint[1]=pt[1];
          basePoint[2]=pt[2];
          tf=new TFVMoveOrt(ctxt,cverts,pt,pt);
          setEditTransf(tf);
		  setEditObjects(objects);
          mode=1;
          setStatusString(bCAD.stringTable.getString(Strings.IDS_SECOND_POINT));
        }else if(mode==1){
          bCAD.fixState(ctxt,-1);
		  applyObjectSnap(pt);
          tf.update(pt);
          if(bCAD.transform(ctxt,objects, false,tf)==0)
            onOk();
          else
            onCancel();
        }
      }      
      /**
       * Draws a view-wide crosshair. After the first click it adds the preview and a line from the
       * projected base point to the cursor, so the unconstrained drag is visible beside the
       * constrained result.
       */
      void drawCursor(int x,int y){
        super.drawCursor(x,y);
        this.drawLine(x-4000,y,x+4000,y);
        this.drawLine(x,y-4000,x,y+4000);
        if(mode==1){
          drawFantom(x,y);
		  Tform t=bCAD.getViewTform(ctxt);
		  Tform vp=bCAD.getScreenTform(ctxt);
		  double[] d=new double[3];
		  t.tform_Vector(d,basePoint,false);
		  vp.tform_Vector(d,d,false);
		  this.drawLine((int)d[0],(int)d[1],x,y);
        }
      }
      double[] basePoint={0,0,0};
      int mode=0;
}
