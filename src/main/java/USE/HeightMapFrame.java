/*
 * Shows a heightmap window. Each point given to addPoint has its height rounded to three decimals
 * and becomes a site in a power diagram clipped to a rectangle inside a fixed 1550 by 1075 field.
 * A site is marked as a candidate when each of its neighbours lies within 300 of it in elevation.
 * The panel draws the diagram into a field-sized image, fills candidate cells green and scales the
 * image to the panel's size. It then marks each site with a dot and its elevation. getCandidate
 * returns the first candidate in site order.
 */
package USE;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JPanel;

import kn.uni.voronoitreemap.datastructure.OpenList;
import kn.uni.voronoitreemap.diagram.PowerDiagram;
import kn.uni.voronoitreemap.j2d.PolygonSimple;
import kn.uni.voronoitreemap.j2d.Site;

public class HeightMapFrame extends javax.swing.JFrame {

    /**
     * Creates new form HeightMapFrame
     */
    public HeightMapFrame() {
        initComponents();
        setTitle("Heightmap");
    }

    public void addPoint(double x, double y, double height){
        // Rounds to three decimals: 1.23456 becomes 1234.56, rounds to 1235, and divides back to
        // 1.235.
        height = Math.round(height * Math.pow(10, 3)) / Math.pow(10, 3);  
        ((HeightMapPanel)hmp).addSiteAndUpdate(new Site(x, y),height);
    }
    public Site getCandidate() {
        // This returns the first candidate in site order. If no site is a candidate, get(0) on the
        // empty list throws IndexOutOfBoundsException.
        return ((HeightMapPanel)hmp).getCandidates().get(0);
    }
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // hmp is created as a HeightMapPanel, which is what the casts in addPoint and getCandidate
        // rely on.
        hmp = new HeightMapPanel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        javax.swing.GroupLayout hmpLayout = new javax.swing.GroupLayout(hmp);
        hmp.setLayout(hmpLayout);
        hmpLayout.setHorizontalGroup(
                hmpLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 501, Short.MAX_VALUE)
        );
        hmpLayout.setVerticalGroup(
                hmpLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 402, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 521, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addContainerGap()
                                        .addComponent(hmp, javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                Short.MAX_VALUE)
                                        .addContainerGap()))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 424, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addContainerGap()
                                        .addComponent(hmp, javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.DEFAULT_SIZE,
                                                Short.MAX_VALUE)
                                        .addContainerGap()))
        );

        pack();
    }


    public  class HeightMapPanel extends JPanel {

        /**
         * The field size is in site coordinates. The clip polygon and the off-screen image use
         * these units, and painting scales them to the panel's actual size.
         */
        int field_width = 1550;
        int field_height = 1075;


        /**
         * This holds every site added so far, and the diagram is rebuilt over all of them on each
         * addition.
         */
        final OpenList sites = new OpenList();

        protected void paintComponent(Graphics gg) {
            Graphics2D g2 = (Graphics2D)gg;

            // Drawing into a field-sized image first lets one drawImage call scale the whole
            // diagram to the panel.
            BufferedImage buffer = new BufferedImage(field_width, field_height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = (Graphics2D)buffer.getGraphics();

            g.setColor(Color.white);
            g.fillRect(0, 0, field_width, field_height);

            drawGraph(g);

            RenderingHints rh =
                    new RenderingHints(RenderingHints.KEY_ANTIALIASING,
                            RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setRenderingHints(rh);
            g2.drawImage(buffer, 0, 0, getSize().width, getSize().height, null);

            for (Site site : sites) {
                int ovalsize = 10;
                g2.setColor(Color.blue);
                // Half the oval size is subtracted in field units before the conversion to panel
                // pixels.
                int xx = PixelToPanelX(site.getX() - ovalsize / 2);
                System.out.println(xx);
                g2.fillOval(xx, PixelToPanelY(site.getY() - ovalsize / 2), ovalsize, ovalsize);
                g2.setColor(Color.black);
                g2.drawOval(PixelToPanelX(site.getX() - ovalsize / 2), PixelToPanelY(site.getY() - ovalsize / 2), ovalsize, ovalsize);
                // The elevation label is placed to the right of and above the dot.
                g2.drawString(((Data)site.getData()).elevation + "", PixelToPanelX(site.getX() + ovalsize), PixelToPanelY(site.getY() - ovalsize));
            }
        }
        public ArrayList<Site> getCandidates() {
        	ArrayList<Site> ret = new ArrayList<Site>();
        	// This reads the candidate flags set during the most recent addSiteAndUpdate.
        	sites.forEach(x -> {if(((Data)x.getData()).candidate) ret.add(x);});
        	return ret;
        }
        private int PanelToPixelX(double in) {
            return (int)(in / getWidth() * field_width);
        }

        /**
         * Example: a field x of 1550 on a panel 775 wide gives 775. The int cast truncates any
         * fraction.
         */
        private int PixelToPanelX(double in) {
            return (int)(in / field_width * getWidth());
        }

        private int PanelToPixelY(double in) {
            return (int)(in / getHeight() * field_height);
        }

        private int PixelToPanelY(double in) {
            return (int)(in / field_height * getHeight());
        }

        private void addSiteAndUpdate(Site s, double elevation) {
        	
            System.out.println("Adding site:"+s.x+" "+s.y);
            // A new diagram is built on each call. The clip rectangle spans 20 to 1510 on x and 20
            // to 1035 on y.
            PowerDiagram diagram = new PowerDiagram();
            PolygonSimple rootPolygon = new PolygonSimple();
            rootPolygon.add(20, 20);
            rootPolygon.add(field_width - 40, 20);
            rootPolygon.add(field_width - 40, field_height - 40);
            rootPolygon.add(20, field_height - 40);
            sites.add(s);
            // Each site needs a Data payload, because drawGraph, paintComponent and the candidate
            // loop all cast getData to Data.
            s.setData(new Data(new Point2D.Double(s.x, s.y),elevation));
            diagram.setSites(sites);
            diagram.setClipPoly(rootPolygon);

            // computeDiagram fills each site's polygon and neighbour list, which the candidate
            // loop below and drawGraph read.
            diagram.computeDiagram();

            repaint();

            // a site is a candidate when no neighbour differs from it in elevation by more than range
            double range = 300;
            int count = 0;
            System.out.print("Candidates:");
            for(Site sit : sites) {
            	Data s_data = (Data)sit.getData();
            	boolean candidate = true;
            	// Example: elevations of 100 and 450 differ by 350, which is more than 300, so
            	// both sites lose candidate status. A site with no neighbours stays a candidate.
            	for(Site neighbor : sit.getNeighbours()) {
            		Data neighbor_data = (Data)neighbor.getData();
            		if(Math.abs(s_data.elevation - neighbor_data.elevation) > range) {
            			candidate = false;
            			break;
            		}
            	}
            	s_data.candidate = candidate;
            	if(candidate) count++;
            	
            }
            System.out.println(count);
            System.out.println("Done.");
        }

        private void drawGraph(Graphics2D g) {
            // The loop walks OpenList's backing array only up to size, so unused slots are not
            // read.
            for (int i = 0; i < sites.size; i++) {
                Site site = sites.array[i];
                Data data = (Data)site.getData();
                PolygonSimple polygon = site.getPolygon();
                // A site without a polygon is not drawn.
                if (polygon != null) {
                	if(data.candidate) {
                		g.setColor(Color.green);
                		g.fill(polygon);
                	}
                    g.setColor(Color.black);
                    g.draw(polygon);

                }
            }
        }
    }
    /**
     * Holds the per-site payload: the position, the rounded elevation and the candidate flag,
     * which is recomputed on every addition.
     */
    private class Data{
    	Point2D point;
    	double elevation;
    	public boolean candidate = false;
    	public Data(Point2D point, double elevation) {
    		this.point = point;
    		this.elevation = elevation;
    	}
    }
    private javax.swing.JPanel hmp;
}
