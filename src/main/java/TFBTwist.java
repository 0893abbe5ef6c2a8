/**
 * Twists only the points whose view-space x and y fall inside the rectangle spanned by two corner
 * points, copying every other point unchanged. update() rebuilds the twist frame, then projects
 * both corners through the current view transform and caches min and max bounds, so the order the
 * corners are given in does not matter. viewTform starts null, so update() must run before
 * tformVector.
 */
public class TFBTwist extends TFVTwist {

	public TFBTwist(long ctxt,double[] f,double[] l,double[] pt,double[] sp) {
		super(ctxt,null,pt,sp);
		firstCorner[0]=f[0];
		firstCorner[1]=f[1];
		firstCorner[2]=f[2];
		lastCorner[0]=l[0];
		lastCorner[1]=l[1];
		lastCorner[2]=l[2];
	}
	public void update(){
		super.update();
		viewTform=bCAD.getViewTform(ctxt);
		double[] vfr=new double[3];
		double[] vlc=new double[3];
		viewTform.tform_Vector(vfr,firstCorner,false);
		viewTform.tform_Vector(vlc,lastCorner,false);
		minX=Math.min(vfr[0],vlc[0]);
		minY=Math.min(vfr[1],vlc[1]);
		maxX=Math.max(vfr[0],vlc[0]);
		maxY=Math.max(vfr[1],vlc[1]);
	}
	// only points inside the view-space rectangle are twisted
	public void tformVector(double[]r,double[]v){
		double[] vc=new double[3];
		viewTform.tform_Vector(vc,v,false);
		if((vc[0]< minX)||(vc[0]> maxX)||(vc[1]< minY)||(vc[1]> maxY)){
			r[0]=v[0];
			r[1]=v[1];
			r[2]=v[2];
		}else
			super.tfVector(r,v);
	}
	double minX;
	double minY;
	double maxX;
	double maxY;
	double[] firstCorner={0,0,0};
	double[] lastCorner={0,0,0};
	Tform viewTform;
}
