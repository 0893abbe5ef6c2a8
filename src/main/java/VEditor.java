/**
 * Base editor whose exits call exit and then wake any thread waiting on done. Escape cancels with
 * code 1 and onOk exits with 0. Mouse moves re-aim tf once one is set.
 */
class VEditor extends Editor{
	VEditor(long context){
        super(context);
	}
	void onExit(int r){
		this.exit(r);
		synchronized(done){
	       // notify needs done's monitor held, or it throws IllegalMonitorStateException.
	       done.notify();
		}
	}
	void onOk(){
         this.onExit(0);
    }
	
	void onChar(char c){
		if(c=='\u001b')
          onCancel();
    }
 	void onCancel(){
		this.onExit(1);
	}
	void drawCursor(int x,int y){
      this.drawLine(x+3,y-3,x+3,y+3);
      this.drawLine(x+3,y+3,x-3,y+3);
      this.drawLine(x-3,y+3,x-3,y-3);
      this.drawLine(x-3,y-3,x+3,y-3);
	}
	void onMouseMove(int nFlags,double[] point){
		if(tf!=null)
          tf.update(point);
    }
   Object done=new Object();
   TFVert tf = null;
}
