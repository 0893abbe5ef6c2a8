/**
 * Scales the listed vertices about centre along view axes. update(Tform,...) builds a scale about
 * the centre's view position, then composes it with tf and its direct and inverse matrices.
 * tformVector applies the result only to points within 0.001 per axis of an entry of verts.
 */
public class TFVScale extends TFVert{

	public TFVScale(long ctxt,double[] verts,double[]cen){
		this.verts=verts;
		centre[0]=cen[0];
		centre[1]=cen[1];
		centre[2]=cen[2];
		this.ctxt=ctxt;
	}

	public void tformVector(double[]r,double[]v){
		for(int i=0;i< verts.length/3;i++)
			if((Math.abs(verts[i*3]-v[0])<=0.001)
					&&(Math.abs(verts[i*3+1]-v[1])<=0.001)
					&&(Math.abs(verts[i*3+2]-v[2])<=0.001)){
				super.tform_Vector(r,v,false);
				return;					
			}
		r[0]=v[0];
		r[1]=v[1];
		r[2]=v[2];
	}
	
	public void update(Tform tf,double mx,double my,double mz){
		double[] centreView=new double[3];
		tf.tform_Vector(centreView, centre, false);
		super.scale(centreView, mx, my, mz);
		super.tformTform(this, tf);
		matr_matrix(this.dir,this.dir,tf.inv);
		matr_matrix(this.inv,tf.dir,this.inv);
	}
	public void update(double mx,double my,double mz){
		update(bCAD.getViewTform(ctxt),mx,my,mz);
	}
	public void update(double[] pt){
		Tform view=bCAD.getViewTform(ctxt);
		Tform screen=bCAD.getScreenTform(ctxt);
		double[] c=new double[3];
		double[] p=new double[3];
		view.tform_Vector(c,centre,false);		
		view.tform_Vector(p,pt,false);
		screen.tform_Vector(c,c,false);
		screen.tform_Vector(p,p,false);
		// Each factor is the absolute screen distance from the centre divided by 100. A cursor 50
		// units across and 200 units up gives mx 0.5 and my 2. A cursor level with the centre
		// collapses that axis to 0, and depth always stays at 1.
		double mx=Math.abs(p[0]-c[0])/100;
		double my=Math.abs(p[1]-c[1])/100;
		update(view,mx,my,1);
	}
	
	long ctxt;
	double[] verts;
	double[] centre={0,0,0};
}
