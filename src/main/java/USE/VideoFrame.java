/*
 * Opens a window with a video panel and two buttons. Connect hands the drone held by the DroneUI
 * to the video panel. Stop removes that panel from the drone's image listeners. Both buttons
 * report through the DroneUI's println.
 */
package USE;

public class VideoFrame extends javax.swing.JFrame {

	/**
	 * The DroneUI supplies both the drone and the log output used by the two button handlers.
	 */
	DroneUI dui;
    public VideoFrame(DroneUI dui) {
        initComponents();
        // This is assigned after the components are built. The handlers read it only when a button
        // is clicked.
        this.dui = dui;
    }
    /**
     * Gives callers the panel that the Connect button attaches to the drone.
     */
    public VideoPanel2 getVideoPanel() {
    	return videoPanel21;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
	@SuppressWarnings("unchecked")
    private void initComponents() {

        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        videoPanel21 = new VideoPanel2();

        // Closing this window exits the application.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        jButton1.setText("Connect");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setText("Stop");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the video panel stretches across the full width. The buttons form a row at
        // the left, with Connect fixed at 73 wide and a flexible gap of at least 606 after Stop.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(videoPanel21, javax.swing.GroupLayout.DEFAULT_SIZE,
                                                javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 73,
                                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(jButton2)
                                                .addGap(0, 606, Short.MAX_VALUE)))
                                .addContainerGap())
        );
        // Vertically, the buttons sit on top aligned on their baselines. The video panel fills the
        // height below them, with a preferred height of 388.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(jButton1)
                                        .addComponent(jButton2))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(videoPanel21, javax.swing.GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)
                                .addContainerGap())
        );

        pack();
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        // dui.drone is passed as it is when the button is clicked.
        videoPanel21.setDrone(dui.drone);
        dui.println("Added imagelistener");

    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        // dui.drone must be set before Stop is clicked, because the method is called on it
        // directly.
        dui.drone.removeImageListener(videoPanel21);
        dui.println("Removed imagelistener");

    }

   
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private VideoPanel2 videoPanel21;
}
