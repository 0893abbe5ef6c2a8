/**
 * Two-click vertex move. After selection it shows the base point prompt and the point dialog. The
 * first click snaps, records the base point and starts a zero-offset TFVMove preview, then switches
 * to mode 1. VEditor.onMouseMove keeps the preview following the cursor. The second click snaps,
 * fixes state and applies the move.
 */
class VMovEditor extends VertEditor{
    VMovEditor(long ctxt){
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
          // Passing pt as both ends makes the preview start with no offset.
          tf=new TFVMove(ctxt,cverts,pt,pt);
          setEditTransf(tf);
		  setEditObjects(objects);
          mode=1;
          setStatusString(bCAD.stringTable.getString(Strings.IDS_SECOND_POINT));
        }else if(mode==1){
          bCAD.fixState(ctxt,-1);
          this.applyObjectSnap(pt);
          tf.update(pt);
          if(bCAD.transform(ctxt,objects,false, tf)==0)
            onOk();
          else
            onCancel();
        }
      }      
      /**
       * The ±4000 lines give a crosshair spanning the view. In mode 1 a rubber line joins the base
       * point's screen position to the cursor.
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
