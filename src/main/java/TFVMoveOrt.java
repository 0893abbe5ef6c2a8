/**
 * Moves matching vertices along a single screen axis. update projects from and to into view space
 * and keeps the view depth of from, so the move stays in the view plane. It then drops the smaller
 * of the screen x and y changes. Both points are mapped back through the inverse view transform,
 * so dist is a world-space offset.
 */
public class TFVMoveOrt extends TFVert{
	public TFVMoveOrt(long ctxt,double[] verts,double[] from,double[] to) {
		this.verts=verts;
		this.from[0]=from[0];
		this.from[1]=from[1];
		this.from[2]=from[2];
		this.ctxt=ctxt;
		update(to);
	}
	public void update(double[] to){
		Tform view=bCAD.getViewTform(ctxt);
		double[] v2=new double[3];
		double[] vfrom =new double[3];
		view.tform_Vector(vfrom,from,false);
		view.tform_Vector(v2,to,false);
		v2[2]=vfrom[2];
		// keep only the dominant screen axis of the movement
		if(Math.abs(v2[1]-vfrom[1])> Math.abs(v2[0]-vfrom[0]))
			v2[0]=vfrom[0];
		else
			v2[1]=vfrom[1];
		// When the x and y changes are equal, x is kept, e.g. (4,4) becomes (4,0), while (3,5)
		// keeps only the 5.
		view.tform_Vector(v2,v2,true);
		view.tform_Vector(vfrom,vfrom,true);
		dist[0]=v2[0]-vfrom[0];
		dist[1]=v2[1]-vfrom[1];
		dist[2]=v2[2]-vfrom[2];
	}
	public void tformVector(double[]r,double[]v){
		r[0]=v[0];
		r[1]=v[1];
		r[2]=v[2];
		for(int i=0;i< verts.length/3;i++)
			if((Math.abs(verts[i*3]-v[0])<=0.001)
					&&(Math.abs(verts[i*3+1]-v[1])<=0.001)
					&&(Math.abs(verts[i*3+2]-v[2])<=0.001)){
				r[0]+=dist[0];
				r[1]+=dist[1];
				r[2]+=dist[2];
				return;					
			}
		
	}
	long ctxt;
	double[] verts;
	double[] from={0,0,0};
	double[] dist={0,0,0};
}
