package painter

/** The painter that a PainterCallback serves. */
typealias PainterHost = app.painter.DrawablePainter
