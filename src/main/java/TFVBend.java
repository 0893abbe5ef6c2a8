/**
 * Bends the listed vertices along an arc in view space. calcHeight fills rt with a frame that puts
 * the projected centre at the origin and spoint on +y, with Height as their 2D distance. update()
 * adds the radius shift, and a mirror in x for negative angles, to give this transform. tfVector
 * curves local points with y in (0, Height] and rigidly rotates those beyond. Only points within
 * 0.001 per axis of an entry of verts are bent.
 */
public class TFVBend extends TFVert{
	public TFVBend(long ctxt,double[] verts,double[]c,double[] sp){
		this.ctxt=ctxt;
		this.verts=verts;
		this.centre[0]=c[0];
		this.centre[1]=c[1];
		this.centre[2]=c[2];
		this.spoint[0]=sp[0];
		this.spoint[1]=sp[1];
		this.spoint[2]=sp[2];
		Angle=Math.PI/6;
		Height=1;
	}
	void update(){
		// Radius chosen so an arc of length Height spans Angle: Height 1 and Angle PI/6 give r =
		// 6/PI, about 1.91. With Angle 0, r is infinite, but tfVector returns before using the
		// transform.
		double r=Height/Math.abs(Angle);
		if(Angle>0){
			this.shift(r,0,0);
		}else{
			Tform sc=new Tform();
			sc.scale(new double[]{0,0,0},-1,1,1);
			this.shift(-r,0,0);
			sc.tformTform(this,this);
		}
		this.tformTform(this,rt);
	}
	public void update(double angle){
		this.Angle=angle;
		// Refreshes Height and rt for the current view before the radius is recomputed; the array
		// passed in is only scratch.
		calcHeight(bCAD.getViewTform(ctxt),new double[3]);
		update();
	}
	public void update(double[] pt){
		Tform view=bCAD.getViewTform(ctxt);
		Tform screen=bCAD.getScreenTform(ctxt);
		double[] c=new double[3];
		calcHeight(view, c);
		double[] q=new double[3];
		view.tform_Vector(q,pt,false);
		screen.tform_Vector(q,q,false);
		screen.tform_Vector(c,c,false);
		q[0]-=c[0];
		// Every 100 screen units of horizontal distance from the centre is PI radians, so a cursor
		// 50 units to the right gives PI/2 and one to the left gives a negative bend.
		Angle=q[0]/100*Math.PI;
		update();
	}
	void tfVector(double[]r,double[]v){
		r[0]=v[0];
		r[1]=v[1];
		r[2]=v[2];
		if(Angle==0)
			return;
		this.tform_Vector(r,r,false);
		if(r[1]> 0){
			double a=Math.abs(Angle);
			if(r[1]> Height){
				// beyond the bent zone: rotate rigidly by the full angle
				r[1]-=Height;
				double a0=Math.sin(a);
				double a1=Math.cos(a);

				double x=r[0]*a0+r[1]*a1;
				r[0]=r[0]*a1-r[1]*a0;
				r[1]=x;
			}else{
				// The angle grows linearly along the zone, e.g. y = Height/2 with Angle PI/6 gives
				// PI/12. The local x distance becomes the arc radius, so the straight line maps
				// onto a circle.
				a=r[1]*Math.abs(a)/Height;
				double a0=Math.sin(a);
				double a1=Math.cos(a);
				r[1]=r[0]*a0;
				r[0]=r[0]*a1;
			}			
		}
		this.tform_Vector(r,r,true);
	}
	public void tformVector(double[]r,double[]v){
		for(int i=0;i< verts.length/3;i++)
			if((Math.abs(verts[i*3]-v[0])<=0.001)
					&&(Math.abs(verts[i*3+1]-v[1])<=0.001)
					&&(Math.abs(verts[i*3+2]-v[2])<=0.001)){
				tfVector(r,v);
				return;					
			}
		r[0]=v[0];
		r[1]=v[1];
		r[2]=v[2];	
	}
	void calcHeight(Tform view,double[] c){		
		double[] q=new double[3];
		view.tform_Vector(c,centre,false);
		view.tform_Vector(q,spoint,false);
		Height=Math.sqrt((c[0]-q[0])*(c[0]-q[0])+(c[1]-q[1])*(c[1]-q[1]));
		c[2]=0;
		q[2]=0;
		Tform t=new Tform();
		double angle=TFVRot.mth_angle_0(c,q);
		t.shift(-c[0],-c[1],-c[2]);
		rt.rotate(new double[3],new double[]{0,0,1},-angle+Math.PI/2);
		rt.tformTform(rt,t);
		rt.tformTform(rt,view);
	}
	long ctxt;
	double[] verts;
	double[] centre={0,0,0};
	double[] spoint={0,0,0};
	double Angle;
	double Height;
	Tform rt=new Tform();
}
