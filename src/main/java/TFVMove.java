/**
 * Translates the vertices matching an entry of verts within 0.001 per axis by the offset from
 * `from` to the latest `to`, and copies the others. The constructor calls update(to), so passing
 * to equal to from starts with a zero offset.
 */
public class TFVMove extends TFVert{
	public TFVMove(long ctxt,double[] verts,double[] from,double[] to) {
		this.verts=verts;
		this.from[0]=from[0];
		this.from[1]=from[1];
		this.from[2]=from[2];
		this.ctxt=ctxt;
		update(to);
	}
	public void update(double[] to){
		dist[0]=to[0]-from[0];
		dist[1]=to[1]-from[1];
		dist[2]=to[2]-from[2];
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
				// Returning at the first match keeps duplicate entries from moving a point twice.
				return;					
			}
	}
	long ctxt;
	double[] verts;
	double[] from={0,0,0};
	double[] dist={0,0,0};
}
