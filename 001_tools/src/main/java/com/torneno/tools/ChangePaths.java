/*
 * Rewrites stored server paths from the command line. The arguments are an object kind, an old
 * path prefix and a new prefix. main first waits for the servers, then gets an administrator
 * service context and five services from ServiceLocator. It then branches on the kind. MWS, COLLAB
 * and FORUMS pass both paths to a single service call. NOTES and ARCHIVED read the current path
 * arrays, rewrite each entry locally and write the whole array back.
 */
package com.torneno.tools;

import com.torneno.services.ServiceContext;
import com.torneno.suiteapi.collaboration.AdministrationService;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.common.exceptions.PrivilegeException;
import com.torneno.suiteapi.forums.DiscussionMetadataCoreService;
import com.torneno.suiteapi.portal.portlets.miniwebsite.MiniMetadataService;
import com.torneno.suiteapi.process.ProcessDesignService;
import com.torneno.suiteapi.process.ProcessExecutionService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangePaths {

  public static void main(String[] args) {
    // Runs before any service lookup, so the default cache is initialized and the servers are
    // reachable first; the services are obtained even when the arguments turn out to be too few.
    new WaitForServers().await();

    ServiceContext serviceContext = ServiceLocator.getAdministratorServiceContext();
    MiniMetadataService mms = ServiceLocator.getMiniMetadataService(serviceContext);
    AdministrationService cas = ServiceLocator.getCollabAdministrationService(serviceContext);
    DiscussionMetadataCoreService dmcs = ServiceLocator.getDiscussionMetadataCoreService(serviceContext);
    ProcessExecutionService pes = ServiceLocator.getProcessExecutionService(serviceContext);
    ProcessDesignService pds = ServiceLocator.getProcessDesignService(serviceContext);
    // Fewer than three arguments prints usage; arguments after the third are ignored.
    if (args.length < 3) {
      System.out.println("ChangePaths <object> <src_path> <new_path> \n");
    } else {
      String object = args[0];
      String oldPath = args[1];
      String newPath = args[2];
      // Kinds are matched case-sensitively, so "mws" falls through to the usage message below, and
      // "Finished" is still printed after it.
      if (object.equals("MWS")) {
        mms.changeMwsPath(oldPath, newPath);
      } else if (object.equals("COLLAB")) {
        cas.changePartitionPaths(oldPath, newPath);
      } else if (object.equals("FORUMS")) {
        dmcs.changePartitionPaths(oldPath, newPath);
      } else if (object.equals("NOTES")) {
        // NOTES updates two separate path lists, first the execution service's and then the design
        // service's; each is read, rewritten and written back in full.
        String notesOldPath[] = pes.getCurrentNotePaths();
        String notesNewPath[] = new String[notesOldPath.length];
        try {
          for (int i = 0; i < notesOldPath.length; i++) {
            // oldPath and newPath are taken literally, and oldPath is replaced only at the start
            // of a path: "/a/notes" with "/a" and "/b" gives "/b/notes".
            notesNewPath[i] = notesOldPath[i].replaceFirst("^" + Pattern.quote(oldPath), Matcher.quoteReplacement(newPath));

          }
          pes.setCurrentNotePaths(notesNewPath);
          notesOldPath = null;
          notesNewPath = null;
        } catch (PrivilegeException e1) {
          e1.printStackTrace();
          notesOldPath = null;
          notesNewPath = null;
        }

        // Uses the same anchored, literal replacement as above, so entries that do not start with
        // oldPath are written back unchanged.
        notesOldPath = pds.getCurrentNotePaths();
        notesNewPath = new String[notesOldPath.length];
        try {
          for (int i = 0; i < notesOldPath.length; i++) {
            notesNewPath[i] = notesOldPath[i].replaceFirst("^" + Pattern.quote(oldPath), Matcher.quoteReplacement(newPath));

          }
          pds.setCurrentNotePaths(notesNewPath);
        } catch (PrivilegeException e1) {
          e1.printStackTrace();
        }
      } else if (object.equals("ARCHIVED")) {
        // Archive paths get the same per-entry rewrite; an empty array is written back as an empty
        // array.
        String archiveOldPath[] = pes.getArchivePaths();
        String archiveNewPath[] = new String[archiveOldPath.length];

        try {

          for (int i = 0; i < archiveOldPath.length; i++) {
            archiveNewPath[i] = archiveOldPath[i].replaceFirst("^" + Pattern.quote(oldPath), Matcher.quoteReplacement(newPath));

          }

          pes.setArchivePaths(archiveNewPath);
        } catch (PrivilegeException e) {
          e.printStackTrace();
        }

      } else {
        System.out.println("ChangePaths <object> <src_path> <new_path> \n");
      }
      System.out.println("Finished");
    }
  }
}
