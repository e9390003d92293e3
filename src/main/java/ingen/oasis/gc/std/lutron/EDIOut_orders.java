/*
 * Customizes the outbound 850 purchase order mapping it inherits for one manufacturer. addLines
 * lets the base class build the PO1 line loops, then revisits each line segment and adds a UPC
 * found in the manufacturer's orders parts list by the part number already in that segment.
 * headerRequiredMappings fills the header segments and loops from the CHSC_PO and the current
 * user, calling headerOptionalMappings and addSpecifiers along the way. Both methods modify the
 * EDIDocument the caller passes in.
 */
package ingen.oasis.gc.std.lutron;

import ingen.oasis.orders.share.EDIMapOut850;

import istad.chs.UserContext;
import istad.chs.orders.CHSC_PO;
import istad.chs.supervisor.CHSC_MANUFACTURERPARTSLISTDATA;
import istad.chs.supervisor.CHSC_MANUFACTURERS;
import istad.chs.supervisor.CHSC_MANUFACTURERS_Factory;
import istad.chs.supervisor.CHSC_MANUFACTURER_PARTS_LIST;
import istad.util.StringExtras;

import java.util.Iterator;

import norian.edi.documents.Array;
import norian.edi.documents.EDIDocument;
import norian.edi.documents.ICompound;
import norian.edi.segments.ISegment;
import norian.edi.segments.Segment;

public class EDIOut_orders extends EDIMapOut850 
  {
  @Override
  public int addLines(UserContext context, EDIDocument document, CHSC_PO po, boolean bIncludeEarnings, Object oUser) throws Exception 
    {
    // The base mapping must run first because it creates the PO1 loop walked below; its return
    // value is passed back unchanged.
    int nRet = super.addLines(context, document, po, bIncludeEarnings, oUser);
    
  //////////////////////////////////////////////////////////////////////////
  // The last loop contains the lines - go through each mapping the
  // PartNumber to the UPC

    Array arr = document.get("PO1");
    if (arr == null)   return nRet;

    Iterator i = arr.getAll().iterator();
    
    while (i.hasNext())
      {
      ICompound cmp;


      // An entry may be a nested loop rather than a segment, so this keeps replacing it with the
      // PO1 child of each Array; the result can be null when a loop has no PO1 child.
      for (cmp = (ICompound) i.next(); cmp instanceof Array;)
        {
        arr = (Array) cmp;
        cmp = arr.get("PO1");
        }
      
      if (cmp instanceof Segment == false)   continue;

      Segment seg = (Segment) cmp;
      
      // Element 6 is used as the part number lookup key, and lines without it are skipped.
      String strPart = seg.getString(6);
      if (strPart == null)  continue;
      
      // The manufacturer comes from the PO rather than the line, so every line resolves the same
      // manufacturer, parts list and territory. A missing manufacturer, list or part skips only
      // the current line and leaves it as the base class wrote it.
      String strMFG = po.getManufacturerID();
      
      CHSC_MANUFACTURERS mfg = CHSC_MANUFACTURERS_Factory.getInstance().getManufacturer(context, strMFG);
      if (mfg == null)   continue;
      
      CHSC_MANUFACTURER_PARTS_LIST list = CHSC_MANUFACTURER_PARTS_LIST.getOrdersPartsList(context, mfg, context.getAssignedTerritoryID()); 
      if (list == null)  continue;

      CHSC_MANUFACTURERPARTSLISTDATA part = CHSC_MANUFACTURERPARTSLISTDATA.getOnePart(context.getAnyConnection(), list, strPart);
      if (part == null)   continue;
                              
      // Elements 7 and 8 receive the UP qualifier and the part's UPC, replacing whatever the base
      // mapping put there.
      seg.setString(7, "UP");
      seg.setString(8, part.getUPC());
      }


    
    
    return nRet;
    }
  

  






  /**
   * Segments are set in the order BEG, then what headerOptionalMappings adds, then PER, FOB, CSH,
   * the SAC, N1 and N9 loops, and a final pass over N1.
   */
  public void headerRequiredMappings(UserContext context, EDIDocument document,
      CHSC_PO po, boolean bIncludeEarnings, Object oUser) throws Exception 
    {
    document.setValues("BEG",new String[] { "00", "NE", po.getPONumber(), po.getReleaseCount()+"" , document.DFormat(po.getEntryDate()) } );

    headerOptionalMappings(context, document, po, bIncludeEarnings, oUser);


    // The PER segment depends on which contact details are present. Both give OC, name, TE phone
    // and EM email; only one gives just that pair; neither writes no PER.
    if ((StringExtras.isBlankNULL(context.getUser().getEMail()) == false) && (StringExtras.isBlankNULL(context.getUser().getPhoneNumber()) == false))
      document.setValues("PER", new String[] { "OC", context.getUserName(), "TE", context.getUser().getPhoneNumber(), "EM", context.getUser().getEMail() } );
    else if (StringExtras.isBlankNULL(context.getUser().getEMail()) == false) 
      document.setValues("PER", new String[] { "OC", context.getUserName(), "EM", context.getUser().getEMail() } );
    else if (StringExtras.isBlankNULL(context.getUser().getPhoneNumber()) == false) 
      document.setValues("PER", new String[] { "OC", context.getUserName(), "TE", context.getUser().getPhoneNumber() } );


    document.setValues("FOB", new String[] { po.isFreightAllowed(context) ? "PP" : "PC" } );    // PC when buyer pays

    if (po.isShipTogether())
      document.setValues("CSH", new String[] { "SC" } );


    Array loopSAC = document.get("SAC"); // SAC Loop


    /////////////////////////////////////////////////////////////
    // Various Date extra
      
    if (po.getDoNotShipBefore() != null)
      loopSAC.setValues("DTM", new String[] { "037", document.DFormat(po.getDoNotShipBefore()) } );
    // Each DTM is written only when its date is set: 037 for do-not-ship-before and 106 for
    // required-on-site.
    if (po.getRequiredOnSite() != null)
      loopSAC.setValues("DTM", new String[] { "106", document.DFormat(po.getRequiredOnSite()) } );




    loopSAC.setValues("TD5", new String[] { "91", po.getFreightType(), qualifyFreight(po.getFreightType()) } );  // Freight Forwarder


    if (StringExtras.isBlankNULL(po.getShipMark()) == false)
      loopSAC.setValues("MAN", new String[] { "S", po.getShipMark() } );

    
    //////////////////////////////////////////////////////////
    // Bill TO and Ship TO

    Array loopName = document.get("N1");  // Name Loop
    // The first N1 iteration is the bill-to party, with the account number under qualifier 91;
    // newLoop then opens a second iteration for ship-to.
    loopName.setValues("N1", new String[] { "BT", po.getBillName(), "91", po.getAccountNumber() } );
    loopName.setValues("N3", new String[] { po.getBillLine1(), po.getBillLine2() } );
    loopName.setValues("N4", new String[] { po.getBillCity(), po.getBillState(), po.getBillZip(), po.getBillCountry() } );
    loopName.newLoop();
    loopName.setValues("N1", new String[] { "ST", po.getShipName() } );
    loopName.setValues("N3", new String[] { po.getShipLine1(), po.getShipLine2() } );
    loopName.setValues("N4", new String[] { po.getShipCity(), po.getShipState(), po.getShipZip(), po.getShipCountry() } );



    Array loopN9 = document.get("N9");  // REF Loop
    
    // Each non-blank note field opens its own N9 iteration, labelled by L1 and a name, with the
    // text in MSG. The order is STAMP, REMARKS, CALL_AHEAD, SHIPPING_MARK, the specifiers, then
    // NOTES.
    if (StringExtras.isBlankNULL(po.getStamp()) == false)
      {
      loopN9.newLoop();
      loopN9.setValues("N9", new String[] { "L1", "STAMP" } );
      loopN9.setValues("MSG", new String[] { po.getStamp() } );
      }


    if (StringExtras.isBlankNULL(po.getRemarks()) == false)
      {
      loopN9.newLoop();
      loopN9.setValues("N9", new String[] { "L1", "REMARKS" } );
      loopN9.setValues("MSG", new String[] { po.getRemarks() } );
      }
    if (StringExtras.isBlankNULL(po.getShipCallAhead()) == false)
      {
      loopN9.newLoop();
      loopN9.setValues("N9", new String[] { "L1", "CALL_AHEAD" } );
      loopN9.setValues("MSG", new String[] { po.getShipCallAhead() } );
      }



    if (StringExtras.isBlankNULL(po.getShipMark()) == false)
      {
      loopN9.newLoop();
      loopN9.setValues("N9", new String[] { "L1", "SHIPPING_MARK" } );
      loopN9.setValues("MSG", new String[] { po.getShipMark() } );
      }
 
    // addSpecifiers gets the N9 loop, so its iterations fall between the shipping mark and the
    // notes.
    addSpecifiers(context, document, po, bIncludeEarnings, oUser, loopN9);  


    
    if (StringExtras.isBlankNULL(po.getPONotes()) == false)
      {
      loopN9.newLoop();
      loopN9.setValues("N9", new String[] { "L1", "NOTES" } );
      loopN9.setValues("MSG", new String[] { po.getPONotes() } );
      }


    
    
    
    // With an account number present, the segment reached by following nested N1 loops gets 9 in
    // element 2 and the account number in element 3. Nothing changes if the descent ends on
    // something other than a segment.
    if (StringExtras.isBlankNULL(po.getAccountNumber()) == false)
      {
      ICompound cmp;
      Array arr = document.get("N1");
      System.out.println(""+ arr.getAllSegments().size()+ " "+arr.getAllLoops().size());
      
      for (cmp = arr.get("N1");  cmp instanceof Array; )
        {
        arr = (Array) cmp;
        cmp = arr.get("N1");
        }
      
      if (cmp instanceof ISegment)
        {
        ISegment segment = (ISegment) cmp;
        segment.setString(2, "9");
        segment.setString(3, po.getAccountNumber());
        }
      }
    
    
    
    
    
    
    }

  }
