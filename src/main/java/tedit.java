/**
 * Starts one editor, chosen by the argument letter, and blocks until it finishes.
 */
public class tedit extends bCAD {
	
	public long getVersion() {
		return 429396249L;
	}	

	public void bcadmain(long ctxt) {
		String argument = bCAD.getArguments().trim();
		VEditor ed=null;
		try {
			// Lowercase letters pick the V-prefixed editors and uppercase letters the B-prefixed
			// ones. b and t share a class and differ only in the int passed, as do B and T. Any
			// other argument returns without running an editor.
			if (argument.equals("m")) ed=new VMovEditor(ctxt);
			else if (argument.equals("M")) ed=new BMovEditor(ctxt);
			else if (argument.equals("r")) ed=new VRotEditor(ctxt);
			else if (argument.equals("R")) ed=new BRotEditor(ctxt);
			else if (argument.equals("b")) ed=new VBendEditor(ctxt,0);
			else if (argument.equals("B")) ed=new BBendEditor(ctxt,0);
			else if (argument.equals("t")) ed=new VBendEditor(ctxt,1);
			else if (argument.equals("T")) ed=new BBendEditor(ctxt,1);
			else if (argument.equals("s")) ed=new VScaleEditor(ctxt);
			else if (argument.equals("S")) ed=new BScaleEditor(ctxt);
			else if (argument.equals("o")) ed=new VMoveOrtEditor(ctxt);
			else if (argument.equals("O")) ed=new BMoveOrtEditor(ctxt);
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
