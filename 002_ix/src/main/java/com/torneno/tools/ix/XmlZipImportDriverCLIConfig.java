/*
 * Turns command-line options into an XmlZipImportDriver. The -f callback stores the archive path,
 * and configure runs the parent's setup before building the driver from the inherited sc and that
 * path.
 */
package com.torneno.tools.ix;

import com.torneno.ix.diagnostics.Diagnostic;
import com.torneno.ix.xml.XmlZipImportDriver;
import com.torneno.services.ServiceManager;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.common.cli.Configurable;
import com.torneno.suiteapi.common.cli.Option;
import com.torneno.suiteapi.common.cli.ServiceContextCLIConfig;

import java.util.List;

public class XmlZipImportDriverCLIConfig extends ServiceContextCLIConfig implements
    Configurable {

	protected String filepath;
    	
    public XmlZipImportDriver configure() throws Exception {
        super.configure();
        ServiceManager sm = ServiceLocator.getServiceManager();
        XmlZipImportDriver driver = new XmlZipImportDriver(sm, sc, filepath);
        // Diagnostics are tracked down to DEBUG level, so the import records its most detailed
        // messages.
        driver.getDiagnostics().setTrackingLevel(Diagnostic.Level.DEBUG);
        return driver;
    }

	public List<Option> getOptions() {
		List<Option> options = super.getOptions();

		options
			.add(new Option(
					'f', 
					"file", 
					true, 
					"Import Appian data from the given file", 
					Option.Arguments.REQUIRED, 
					"file", 
					new Option.Execute() {
						// The path is used as given; unlike the export tool, no .zip suffix is
						// added.
						public void set(String param) { filepath = param; }
					}));

		return options;
	}
	
}
