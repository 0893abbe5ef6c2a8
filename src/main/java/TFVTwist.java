/**
 * Twists points in the local x-z plane of the bend frame. The angle rises from 0 at y=0 to Angle
 * at y=Height and stays at Angle beyond. update() uses rt alone, without the bend's radius shift.
 */
public class TFVTwist extends TFVBend{

	public TFVTwist(long ctxt,double[] verts,double[]pt,double[] sp) {
		super(ctxt,verts,pt,sp);
	}	
	void update(){
		id.tformTform(this,super.rt);
	}
	void tfVector(double[]r,double[]v){
		r[0]=v[0];
		r[1]=v[1];
		r[2]=v[2];
		double a=Angle;
		if(a==0)
			return;
		this.tform_Vector(r,r,false);
		if(r[1]>0){
			if(r[1]<Height){
				a*=r[1]/Height;
			}
			double a1=Math.cos(a);
			double a0=Math.sin(a);
			a=r[0];
			r[0]=r[0]*a1-r[2]*a0;
			r[2]=a*a0+r[2]*a1;
		}
		this.tform_Vector(r,r,true);
	}
	Tform id=new Tform();
}
