/**
 * Rotates the listed vertices about an axis through centre tied to the view's z direction. The
 * angle is the sweep of the cursor around the centre on screen, measured from spoint.
 * update(Tform,double) stores the rotation in this Tform. tformVector applies it only to points
 * within 0.001 per axis of an entry of verts. The static angle helpers are also used by TFVBend.
 */
public class TFVRot extends TFVert{

	public TFVRot(long ctxt,double[] verts,double[]cen,double[]spoint){
		this.verts=verts;
		centre[0]=cen[0];
		centre[1]=cen[1];
		centre[2]=cen[2];
		this.spoint[0]=spoint[0];
		this.spoint[1]=spoint[1];
		this.spoint[2]=spoint[2];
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
	// angle of s_pnt around center, measured from the x axis, in 0..2PI
	static double mth_angle_0(double[] center,double[] s_pnt){  
		// The reference point lies 100 units along +x. A point below the centre is mirrored to 2PI
		// minus the unsigned angle, so a point straight below gives 3PI/2.
		double[] a={center[0]+100,center[1],center[2]};
		  if(s_pnt[1]>= center[1])
		    return(mth_angle_1(center,a,s_pnt));
		  return(2*Math.PI-mth_angle_1(center,a,s_pnt));
		} 
	/**
	 * Returns the unsigned angle at spoint between the other two points, as the acos of the dot
	 * product over the product of lengths. A product of lengths at or under 1e-6 yields 0. The
	 * cosine is clamped so rounding just outside [-1,1] never reaches acos.
	 */
	static double mth_angle_1(double[] spoint,double[] fpoint,double[] epoint){
		  double a=(fpoint[0]-spoint[0])*(fpoint[0]-spoint[0]) +(fpoint[1]-spoint[1])*(fpoint[1]-spoint[1]) +(fpoint[2]-spoint[2])*(fpoint[2]-spoint[2]);
		  double b=(epoint[0]-spoint[0])*(epoint[0]-spoint[0]) +(epoint[1]-spoint[1])*(epoint[1]-spoint[1]) +(epoint[2]-spoint[2])*(epoint[2]-spoint[2]);
		  b=Math.sqrt(b*a);
		  if(b<= 0.000001)
		    return(0.);
		  double c =(fpoint[0]-spoint[0])*(epoint[0]-spoint[0]) +(fpoint[1]-spoint[1])*(epoint[1]-spoint[1]) +(fpoint[2]-spoint[2])*(epoint[2]-spoint[2]);
		  c/=b;
		  if(c>= 1.)
		    return(0.);
		  else if(c<= -1)
		    return(Math.PI);
		  return Math.acos(c);
		}

	public void update(Tform tf,double angle){
		double[] p={0,0,1};
		// {0,0,1} is mapped through tf's inverse and offset by centre to give the second point of
		// the axis passed to rotate.
		tf.tform_Vector(p,p,true);
		p[0]+=centre[0];
		p[1]+=centre[1];
		p[2]+=centre[2];
		super.rotate(centre,p,angle);
	}
	public void update(double angle){
		update(bCAD.getViewTform(ctxt),angle);
	}
	public void update(double[] pt){
		Tform view=bCAD.getViewTform(ctxt);
		double[] c=new double[3];
		double[] sp=new double[3];
		double[] p=new double[3];
		view.tform_Vector(c,centre,false);		
		view.tform_Vector(sp,spoint,false);
		view.tform_Vector(p,pt,false);
		c[2]=0;
		p[2]=0;
		sp[2]=0;
		double a0=mth_angle_0(c,sp);
		double angle=mth_angle_0(c, p);
		// Both angles are taken with z zeroed. The rotation is their difference, so spoint at 0
		// and the cursor at PI/2 give PI/2. A jump from near 2PI to near 0 gives nearly -2PI,
		// which is about the same rotation.
		update(view,angle-a0);
	}
	
	long ctxt;
	double[] verts;
	double[] centre={0,0,0};
	double[] spoint={0,0,0};
}
