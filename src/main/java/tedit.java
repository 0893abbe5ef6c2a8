/**
 * Starts one editor, chosen by the argument letter, and blocks until it finishes.
 */
public class tedit extends bCAD {
	
	public long getVersion() {
		return 429396249L;
	}	

	public void bcadmain(long ctxt) {
		String importStr = bCAD.getArguments().trim();
		VEditor ed=null;
		try {
			// Lowercase letters pick the V-prefixed editors and uppercase letters the B-prefixed
			// ones. b and t share a class and differ only in the int passed, as do B and T. Any
			// other argument returns without running an editor.
			if (importStr.equals("m")) ed=new VMovEditor(ctxt);
			else if (importStr.equals("M")) ed=new BMovEditor(ctxt);
			else if (importStr.equals("r")) ed=new VRotEditor(ctxt);
			else if (importStr.equals("R")) ed=new BRotEditor(ctxt);
			else if (importStr.equals("b")) ed=new VBendEditor(ctxt,0);
			else if (importStr.equals("B")) ed=new BBendEditor(ctxt,0);
			else if (importStr.equals("t")) ed=new VBendEditor(ctxt,1);
			else if (importStr.equals("T")) ed=new BBendEditor(ctxt,1);
			else if (importStr.equals("s")) ed=new VScaleEditor(ctxt);
			else if (importStr.equals("S")) ed=new BScaleEditor(ctxt);
			else if (importStr.equals("o")) ed=new VMoveOrtEditor(ctxt);
			else if (importStr.equals("O")) ed=new BMoveOrtEditor(ctxt);
			else return;
			ed.runEditor();
		}	
		catch (Exception e) {
		 bCAD.traceMessage(""+e);
			return;
		}
		// wait until the editor has finished
		try {
			synchronized (ed.done) {
				// Blocks this thread until something notifies on ed.done.
				ed.done.wait();
			}
		} catch (Exception e) {
			return;
		}
	}

}
