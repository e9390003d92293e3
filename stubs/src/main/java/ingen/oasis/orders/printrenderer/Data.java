// Stand-in for the host program's order print data (not this project's code); the plug-in only passes it on.
package ingen.oasis.orders.printrenderer;

public class Data {
}
